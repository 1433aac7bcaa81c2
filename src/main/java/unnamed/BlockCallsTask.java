/*
 * Blocks the phone number of every selected recent call on the recents page, then runs the given
 * follow-up.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Blocks the numbers of the rows (BlockedNumberContract), then runs the follow-up. */
public final class BlockCallsTask extends Lambda<Unit> implements Function0<Unit> {
    public final RecentCall[] calls;
    public final RecentFragment fragment;
    public final Function0<?> callback;

    public BlockCallsTask(RecentCall[] calls, RecentFragment fragment, Function0<?> callback) {
        super(0);
        this.calls = calls;
        this.fragment = fragment;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        for (RecentCall call : calls) {
            // requireContext throws if the fragment is detached, so this must run while the
            // recents page is attached.
            PreferencesHelper.addBlockedNumber(fragment.requireContext(), call.phoneNumber);
        }
        // Called once, after every number has been passed on, so the follow-up sees the whole
        // batch.
        callback.invoke();
        return Unit.INSTANCE;
    }
}
