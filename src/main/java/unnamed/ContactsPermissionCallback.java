package unnamed;

import com.lanlador.call.dialer.view.ui.contacts.ViewContactActivity;

/**
 * Callback for the contacts permission result.
 * <p>
 * If permission is granted, continues with the contact details. Otherwise, shows a message and closes the viewer.
 */
public final class ContactsPermissionCallback
    extends ArityLambda
    implements SingleArgFunction {

    public final ViewContactActivity activity;


    public ContactsPermissionCallback(ViewContactActivity activity) {
        super(1);
        this.activity = activity;
    }


    @Override
    public Object invoke(Object granted) {
        if ((Boolean) granted) {
            Dispatcher.execute(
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
        return UnitResult.VALUE;
    }

}
