/*
 * Tells DiffUtil how to compare recent-call rows. Two rows count as the same item when their
 * callId values match, and a matched row is rebound only when equals reports a difference.
 */
package unnamed;

import androidx.recyclerview.widget.DiffUtil;

/** Rows are the same item when they have the same call id (headers: the same label and day). */
public final class RecentCallDiffCallback extends DiffUtil.ItemCallback<RecentCall> {
    /**
     * This callback holds no fields, so one shared instance serves every list.
     */
    public static final RecentCallDiffCallback INSTANCE = new RecentCallDiffCallback();

    @Override
    public boolean areItemsTheSame(RecentCall oldItem, RecentCall newItem) {
        return oldItem.callId == newItem.callId;
    }

    @Override
    public boolean areContentsTheSame(RecentCall oldItem, RecentCall newItem) {
        // Whatever fields RecentCall.equals compares decide whether a bound row is redrawn.
        return oldItem.equals(newItem);
    }
}
