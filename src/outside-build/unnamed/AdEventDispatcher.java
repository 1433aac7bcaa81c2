/*
 * Each ad callback wraps the incoming event in its own event type and hands it to notifyListeners
 * from ListenerManager; a failure also carries its Throwable.
 */
package unnamed;

import java.util.Set;

/**
 * Forwards ad events to every registered listener.
 */
public final class AdEventDispatcher extends ListenerManager<AdListener>
        implements AdEventListener<com.google.android.gms.internal.ads.f0> {

    /**
     * The holder set goes straight to ListenerManager, which uses it for notifyListeners.
     */
    public AdEventDispatcher(Set<ListenerHolder<AdListener>> set) {
        super(set);
    }

    @Override
    public final void onAdLoaded(AdEvent<com.google.android.gms.internal.ads.f0, ?> event){
        notifyListeners(new AdLoadedEvent(event));
    }

    @Override
    public final void onAdImpression(AdEvent<com.google.android.gms.internal.ads.f0, ?> event){
        notifyListeners(new AdImpressionEvent(event));
    }

    @Override
    public final void onAdClosed(AdEvent<com.google.android.gms.internal.ads.f0, ?> event){
        notifyListeners(new AdClosedEvent(event));
    }

    @Override
    public final void onAdFailed(AdEvent<com.google.android.gms.internal.ads.f0, ?> event, Throwable error) {
        notifyListeners(new AdFailedEvent<>(event, error));
    }
}
