/*
 * Holds the fragment and the favorite's numbers captured when the choice is offered, so the later
 * pick is resolved against that same list.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.FavoriteFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The number choice of a favorite with several numbers: the chosen item's value is its position
 * in phoneNumbers, and that number is called.
 */
public final class OnContactClick extends Lambda<Unit> implements Function1<Object, Unit> {
    public final FavoriteFragment fragment;
    public final ArrayList<PhoneNumber> phoneNumbers;

    public OnContactClick(FavoriteFragment fragment, ArrayList<PhoneNumber> phoneNumbers) {
        super(1);
        this.fragment = fragment;
        this.phoneNumbers = phoneNumbers;
    }

    @Override
    public Unit invoke(Object index) {
        DialerBaseActivity activity = fragment.getBaseActivity();
        // With no base activity the pick is dropped and nothing is dialed. An index outside
        // phoneNumbers throws from get.
        if (activity != null) {
            ContactActionsKt.callNumber(activity, phoneNumbers.get((Integer) index).value, null);
        }
        return Unit.INSTANCE;
    }
}
