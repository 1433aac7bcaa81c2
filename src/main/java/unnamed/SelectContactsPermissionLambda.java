/*
 * A one-argument Kotlin function used as the permission-result handler of SelectContactActivity. A
 * true result asks the activity to load its contacts. Anything else returns without doing
 * anything.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** SelectContactActivity's contacts access: once granted, the contacts load. */
public final class SelectContactsPermissionLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SelectContactActivity activity;

    public SelectContactsPermissionLambda(SelectContactActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object granted) {
        // The argument is cast to Boolean and unboxed, so it must be a non-null Boolean.
        if ((Boolean) granted) {
            activity.loadContacts();
        }
        return Unit.INSTANCE;
    }
}
