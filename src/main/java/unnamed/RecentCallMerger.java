/*
 * Static helper with a private constructor. mergeAds takes the recent-call list, a Context and an
 * ads list, and returns at once when the ads list is null or empty. The calls list is never
 * changed by this body.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Merges native ads into the recent calls. The ad service never fills (no ads, no network), so
 * there is never an ad to merge and the list stays as it is.
 */
public final class RecentCallMerger {
    private RecentCallMerger() {
    }

    public static void mergeAds(ArrayList<RecentCall> calls, Context context, List<?> ads) {
        if (ads == null || ads.isEmpty()) {
            return;
        }
    }
}
