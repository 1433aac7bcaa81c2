/*
 * Holds one ad request's view, ad holder, priority, refresh and compact flags and callback,
 * passing the context on to NativeAdResult. isReady reports whether the holder's ad is present and
 * loaded.
 */
package unnamed;

import android.view.View;

public final class VisibilityTask extends NativeAdResult {
    public final View view;
    public final AdHolder ad;
    public final int priority;
    public final boolean forceRefresh;
    public final boolean isCompact;
    public final AdCallback callback;
    public PendingRequest pending;

    public VisibilityTask(AdContext context, View view, AdHolder ad, AdConfig config, int priority, boolean forceRefresh, boolean isCompact, AdCallback callback) {
        super(context);
        this.view = view;
        this.ad = ad;
        this.priority = priority;
        this.forceRefresh = forceRefresh;
        this.isCompact = isCompact;
        this.callback = callback;
    }

    public final boolean isReady() {
        // The ad must be a LoadedAd, or the cast throws.
        return ad.getAd() != null && ((LoadedAd) ad.getAd()).isLoaded();
    }
}
