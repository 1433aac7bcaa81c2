/*
 * Contract for loading ads of type AdT and checking readiness.
 */
package unnamed;

public interface AdLoader<AdT> {
    boolean isReady();
    boolean loadAd(AdRequestData adRequest, String adUnitId, AdConfig config, AdListenerWrapper<? super AdT> listener);
}
