/*
 * A Kotlin one-argument function that takes a Boolean result. Only when the result is true does it
 * pass the held activity and its selectedContacts to the static
 * SelectContactActivity.applySelection, with true as the last argument. A false result does
 * nothing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.lanlador.call.dialer.view.ui.contacts.SelectContactActivity;

public final class SelectContactCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SelectContactActivity activity;

    public SelectContactCallback(SelectContactActivity activity) {
        // Arity 1 matches the single parameter of Function1.
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object result) {
        // A non-Boolean result throws ClassCastException here, and a null result throws
        // NullPointerException.
        boolean granted = ((Boolean) result).booleanValue();
        if (granted) {
            SelectContactActivity contactActivity = this.activity;
            SelectContactActivity.applySelection(contactActivity, contactActivity.selectedContacts, true);
        }
        return Unit.INSTANCE;
    }
}
