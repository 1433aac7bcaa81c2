package unnamed;

import com.lanlador.call.dialer.view.ui.contacts.GroupContactActivity;

public final class OnAccessGrantedLambda extends uf0 implements k50 {
    public final GroupContactActivity appInBackground;

    public OnAccessGrantedLambda(GroupContactActivity groupContactActivity) {
        super(1);
        this.appInBackground = groupContactActivity;
    }

    @Override
    public Object i(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            GroupContactActivity groupContactActivity = this.appInBackground;
            int hashCode = GroupContactActivity.MARKER;
            groupContactActivity.getViewModel().reload();
        }
        return ye1.a;
    }
}
