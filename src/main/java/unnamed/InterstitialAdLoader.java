/*
 * Holds at most one loaded interstitial ad and shows it on request, but only while the 2 bit of
 * the config's showAds value is set. showRationale either shows the held ad through an AdCallback,
 * which runs the continuation later, or runs the continuation at once. dismiss starts a load only
 * when none is in flight, no ad is held and retryAfter has passed. The load callbacks then set
 * interstitial and clear loading.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdLoader extends ListenerSupport<Object> implements PermissionRequestCallback {
  public InterstitialAd interstitial;
  /**
   * Until this epoch-millisecond time, showRationale skips ads and runs the callback directly.
   */
  public long blockedUntil;
  /**
   * Set only after a successful load, so a failed load lets the next dismiss try again straight
   * away.
   */
  public long retryAfter;
  public boolean loading;
  public final TrackerSource remoteConfig;
  public final Context context;

  public InterstitialAdLoader(Context context, TrackerSource remoteConfig) {
    this.context = context;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public void showRationale(final Activity activity, Function0<Unit> callback) {
    if ((PreferencesHelper.getConfig(context).getShowAds() & 2) == 0) {
      callback.invoke();
      return;
    }
    else if (this.blockedUntil > System.currentTimeMillis()) {
      callback.invoke();
      return;
    }
    final InterstitialAd ad = this.interstitial;
    if (ad != null) {
      ad.setFullScreenContentCallback(new AdCallback(callback, this));
      final InterstitialAd heldAd = this.interstitial;
      if (heldAd != null) {
        heldAd.show(activity);
      }
    }
    else {
      // With no ad ready, the continuation runs immediately and a load is requested for next time.
      callback.invoke();
      this.interstitial = null;
      this.dismiss();
    }
  }
  
  @Override
  public void dismiss() {
    if ((PreferencesHelper.getConfig(context).getShowAds() & 2) == 0) {
      return;
    }
    if (!this.loading && this.interstitial == null && this.retryAfter < System.currentTimeMillis()) {
      this.loading = true;
      final Context context = this.context;
      final String key = this.remoteConfig.getInterstitialAdId();
      final AdRequest.Builder builder = new AdRequest.Builder();
      InterstitialAd.load(context, key, builder.build(), new InterstitialAdLoadCallback() {
        @Override
		public void onAdFailedToLoad(LoadAdError adError) {
          InterstitialAdLoader.this.interstitial = null;
          InterstitialAdLoader.this.loading = false;
        }
        
        @Override
		public void onAdLoaded(final InterstitialAd ad) {
          InterstitialAdLoader.this.interstitial = ad;
          // no new load is started within 30 seconds of a successful one
          InterstitialAdLoader.this.retryAfter = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30L);
          InterstitialAdLoader.this.loading = false;
        }
      });
    }
  }
}
