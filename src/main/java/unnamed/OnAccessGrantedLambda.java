package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;

public final class OnAccessGrantedLambda extends Lambda<Unit> implements Function1<Object, Unit> {
    public final GroupContactActivity appInBackground;

    public OnAccessGrantedLambda(GroupContactActivity groupContactActivity) {
        super(1);
        this.appInBackground = groupContactActivity;
    }

    @Override
    public Unit invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            GroupContactActivity groupContactActivity = this.appInBackground;
            groupContactActivity.getViewModel().reload();
        }
        return Unit.INSTANCE;
    }
}
