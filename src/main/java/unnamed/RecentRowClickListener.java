/*
 * A listener for one row button that forwards clicks to RecentCallsAdapter along with the bound
 * RecentCall. A null action marks the call button: a click passes true to onCallButton. Any other
 * action goes to onQuickAction instead.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.model.CallAction;

/**
 * The buttons of a recent-call row: the call button (click calls, long click dials) and the quick
 * actions, each handing the row to the adapter with its action.
 */
public final class RecentRowClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final RecentCallsAdapter adapter;
    public final RecentCall recentCall;
    /** null for the call button. */
    public final CallAction action;

    public RecentRowClickListener(RecentCallsAdapter adapter, RecentCall recentCall, CallAction action) {
        this.adapter = adapter;
        this.recentCall = recentCall;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // A null action means this listener is bound to the call button rather than to a quick
        // action.
        if (action == null) {
            adapter.onCallButton(recentCall, true);
        } else {
            adapter.onQuickAction(recentCall, action);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        // A long click always goes to onCallButton with false, whatever action is set.
        adapter.onCallButton(recentCall, false);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}
