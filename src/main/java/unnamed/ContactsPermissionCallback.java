package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

/**
 * Callback for the contacts permission result.
 * <p>
 * If permission is granted, continues with the contact details. Otherwise, shows a message and closes the viewer.
 */
public final class ContactsPermissionCallback
    extends Lambda<Unit>
    implements Function1<Object, Unit> {

    public final ViewContactActivity activity;


    public ContactsPermissionCallback(ViewContactActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Unit invoke(Object granted) {
        if ((Boolean) granted) {
            Dispatcher.runInBackground(
                new ContactDetailsAction(activity)
            );
        } else {
            Dispatcher.toast(
                activity,
                com.lanlador.call.dialer.R.string.no_contacts_permission,
                0, 2
            );
            activity.finish();
        }
        return Unit.INSTANCE;
    }

}
