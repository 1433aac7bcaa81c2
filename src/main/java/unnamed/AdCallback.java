package unnamed;

import java.util.concurrent.TimeUnit;

public final class AdCallback extends FullScreenCallback {
  public boolean shown;
  public final z40<ye1> callback;
  public final InterstitialAdLoader loader;

  public AdCallback(final z40<ye1> callback, final InterstitialAdLoader loader) {
    this.callback = callback;
    this.loader = loader;
  }

  @Override
  public void onShown() {
    this.shown = true;
  }

  @Override
  public void onDismissed() {
    // The flow continues whether the ad closed or failed.
    this.callback.c();
    this.loader.interstitial = null;
    // the next ad may show after 5 minutes if this one was shown, otherwise after 2
    this.loader.blockedUntil = System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(this.shown ? 5L : 2L);
    this.loader.dismiss();
  }

  @Override
  public void onFailed(final w1 adError) {
    // A failure sets no cooldown, so the next load starts right away.
    this.callback.c();
    this.loader.interstitial = null;
    this.loader.dismiss();
  }
}
