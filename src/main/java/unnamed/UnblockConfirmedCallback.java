/*
 * Confirmation callback for ManageBlockedNumbersActivity. It holds the activity and the number
 * chosen for unblocking, and acts only when invoked.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.call.ManageBlockedNumbersActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when unblocking is confirmed: removes the number from the blocked list and shows the list
 * again.
 */
public final class UnblockConfirmedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final ManageBlockedNumbersActivity activity;
    public final BlockedNumber blockedNumber;

    public UnblockConfirmedCallback(ManageBlockedNumbersActivity activity, BlockedNumber blockedNumber) {
        super(0);
        this.activity = activity;
        this.blockedNumber = blockedNumber;
    }

    @Override
    public Unit invoke() {
        // The number is removed first, so the refresh that follows reads a list without it.
        PreferencesHelper.removeBlockedNumber(activity, blockedNumber.number);
        // The activity rebuilds its shown list from the stored blocked numbers.
        activity.updateBlockedNumbers();
        return Unit.INSTANCE;
    }
}
