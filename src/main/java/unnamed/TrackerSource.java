/*
 * Exposes feature switches and ad unit ids, plus setDefaultsAndFetch to load them, while also
 * hosting listeners.
 */
package unnamed;

public interface TrackerSource extends ListenerHost<Object> {
  public boolean isWhatsappEnabled();

  public void setDefaultsAndFetch();

  public boolean isGamesEnabled();

  public String getNativeAdId();

  public String getInterstitialAdId();
}
