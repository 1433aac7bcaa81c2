/*
 * Client-side binder proxy for URL update callbacks. A single URL is sent as a string with
 * transaction code 2, and a URI list as a typed list with code 1, each in a freshly obtained
 * parcel.
 */
package unnamed;

import android.net.Uri;
import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class UpdateUrlsCallbackProxy extends BaseBinderProxy implements UpdateUrlsCallback {
   public UpdateUrlsCallbackProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.query.IUpdateUrlsCallback");
   }

   @Override
   public final void onUpdatedUrl(String url) {
      Parcel data = this.obtainData();
      data.writeString(url);
      this.sendTransaction(2, data);
   }

   @Override
   public final void onUrlsReceived(List<Uri> urls) {
      Parcel data = this.obtainData();
      data.writeTypedList(urls);
      this.sendTransaction(1, data);
   }
}
