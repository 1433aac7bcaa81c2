/*
 * Callback for a permission result. A true Boolean makes the group-contact activity's view model
 * reload, a false one does nothing, and Unit is returned either way.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;

public final class OnAccessGrantedLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final GroupContactActivity activity;

    public OnAccessGrantedLambda(GroupContactActivity groupContactActivity) {
        super(1);
        this.activity = groupContactActivity;
    }

    @Override
    public Unit invoke(Object granted) {
        // The argument is cast straight to Boolean and unboxed, so a null or non-Boolean value
        // throws here.
        if (((Boolean) granted).booleanValue()) {
            GroupContactActivity groupContactActivity = this.activity;
            groupContactActivity.getViewModel().reload();
        }
        return Unit.INSTANCE;
    }
}
