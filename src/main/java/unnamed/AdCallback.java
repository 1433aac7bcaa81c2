/*
 * Handles the full-screen events of an interstitial ad shown by an InterstitialAdLoader. It
 * records whether the ad appeared. When the ad is dismissed or fails to show, it runs the caller's
 * continuation, clears the loader's held ad and calls the loader's dismiss, which may start
 * loading another ad.
 */
package unnamed;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdCallback extends FullScreenContentCallback {
  /**
   * Set only in onAdShowedFullScreenContent; it is read once, when the ad is dismissed.
   */
  public boolean shown;
  public final Function0<Unit> callback;
  public final InterstitialAdLoader loader;

  public AdCallback(final Function0<Unit> callback, final InterstitialAdLoader loader) {
    this.callback = callback;
    this.loader = loader;
  }

  @Override
  public void onAdShowedFullScreenContent() {
    this.shown = true;
  }

  @Override
  public void onAdDismissedFullScreenContent() {
    this.callback.invoke();
    this.loader.interstitial = null;
    // the next ad may show after 5 minutes if this one was shown, otherwise after 2
    this.loader.blockedUntil = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(this.shown ? 5L : 2L);
    this.loader.dismiss();
  }

  @Override
  public void onAdFailedToShowFullScreenContent(final AdError adError) {
    // A failed show leaves loader.blockedUntil as it was, so no new wait is added.
    this.callback.invoke();
    this.loader.interstitial = null;
    this.loader.dismiss();
  }
}
