/*
 * Binder-capable callback interface for an ad's lifecycle: load, request, open, impression, click,
 * close, leaving the app, readiness and completion each get a call. Failures and errors carry an
 * integer code.
 */
package unnamed;

import android.os.IInterface;

public interface AdEventListener2 extends IInterface {
   void onAdLoaded(WrappedObject wrapper);

   void onAdRequested(WrappedObject wrapper, EventDetails details);

   void onAdClicked(WrappedObject wrapper);

   void onAdClosed(WrappedObject wrapper);

   void onAdOpened(WrappedObject wrapper);

   void onAdImpression(WrappedObject wrapper);

   void onAdFailed(WrappedObject wrapper, int code);

   void onAdLeftApp(WrappedObject wrapper);

   void onAdError(WrappedObject wrapper, int code);

   void onAdReady(WrappedObject wrapper);

   void onAdCompleted(WrappedObject wrapper);
}
