package unnamed;

import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;

public final class SelectContactCallback extends FunctionBase implements Function1 {
    public final SelectContactActivity activity;

    public SelectContactCallback(SelectContactActivity activity) {
        super(1);
        this.activity = activity;
    }

    /**
     * Expects a Boolean. Only true applies the activity's current selectedContacts; false does
     * nothing. Always returns Unit.INSTANCE.
     */
    @Override
    public Object invoke(Object p1) {
        boolean z = ((Boolean) p1).booleanValue();
        if (z) {
            SelectContactActivity contactActivity = this.activity;
            int i = SelectContactActivity.MODE;
            SelectContactActivity.applySelection(contactActivity, contactActivity.selectedContacts, true);
        }
        return Unit.INSTANCE;
    }
}
