package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Shows a held interstitial before the callback continues, and keeps the next one loading.
 */
public final class InterstitialAdLoader extends ListenerSupport<Object> implements PermissionRequestCallback {
  public bd0 interstitial;
  public long blockedUntil;
  public long retryAfter;
  public boolean loading;
  public final TrackerSource remoteConfig;
  public final Context context;

  public InterstitialAdLoader(Context context, TrackerSource remoteConfig) {
    this.context = context;
    this.remoteConfig = remoteConfig;
  }

  @Override
  public void showRationale(final Activity activity, z40<ye1> callback) {
    // Without bit 0x2 in the stored flags, nothing is shown and the callback runs at once.
    if ((PermissionUtils.getPreferences(context).getFlags() & 2) == 0) {
      callback.c();
      return;
    }
    else if (this.blockedUntil > System.currentTimeMillis()) {
      callback.c();
      return;
    }
    final bd0 adLoader = this.interstitial;
    if (adLoader != null) {
      // The callback is attached before showing, so dismissal or failure still continues the flow.
      adLoader.b(new AdCallback(callback, this));
      final bd0 adLoader2 = this.interstitial;
      if (adLoader2 != null) {
        adLoader2.d(activity);
      }
    }
    else {
      // No ad is ready: continue now and start a load.
      callback.c();
      this.interstitial = null;
      this.dismiss();
    }
  }
  
  @Override
  public void dismiss() {
    if ((PermissionUtils.getPreferences(context).getFlags() & 2) == 0) {
      return;
    }
    // At most one load runs at a time. No load starts while an ad is held or before retryAfter.
    if (!this.loading && this.interstitial == null && this.retryAfter < System.currentTimeMillis()) {
      this.loading = true;
      final Context context = this.context;
      final String key = this.remoteConfig.getKey();
      final d2.a builder = new d2.a();
      bd0.a(context, key, new d2(builder), new cd0() {
        @Override
		public void a(ih0 adError) {
          // A failure leaves retryAfter unchanged, so the next call may retry at once.
          InterstitialAdLoader.this.interstitial = null;
          InterstitialAdLoader.this.loading = false;
        }
        
        @Override
		public void b(final Object o) {
          final bd0 ad = (bd0)o;
          InterstitialAdLoader.this.interstitial = ad;
          // no new load is started within 30 seconds of a successful one
          InterstitialAdLoader.this.retryAfter = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(30L);
          InterstitialAdLoader.this.loading = false;
        }
      });
    }
  }
}
