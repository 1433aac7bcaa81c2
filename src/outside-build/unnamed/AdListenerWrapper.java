/*
 * Forwards load results to a LoadCallback: a successful load passes the stored ad, and a failure
 * passes the error converted with toAdError.
 */
package unnamed;

public final class AdListenerWrapper<AdT> extends AdLoadCallbackBase {

    public final LoadCallback listener;
    public final AdT ad;

    public AdListenerWrapper(LoadCallback listener, AdT ad) {
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void onAdLoaded() {
        LoadCallback adLoadCallback = listener;
        // Nothing is reported when either the callback or the ad is null.
        if (adLoadCallback != null && ad != null) {
            adLoadCallback.onLoaded(ad);
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorInfo errorInfo) {
        LoadCallback adLoadCallback = listener;
        if (adLoadCallback != null) {
            adLoadCallback.onFailed(errorInfo.toAdError());
        }
    }

}
