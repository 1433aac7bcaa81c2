/*
 * Client-side binder proxy for a streaming response listener. Each call writes its argument into a
 * freshly obtained parcel and sends it as a transaction: code 2 for a response body, code 1 for a
 * stream file descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class StreamingResponseListenerProxy extends BaseBinderProxy implements StreamingResponseListener {
   public StreamingResponseListenerProxy(IBinder binder) {
      super(binder, "com.google.android.gms.ads.internal.request.INonagonStreamingResponseListener");
   }

   @Override
   public final void onResponseBody(ResponseParcel response) {
      Parcel data = this.obtainData();
      ParcelHelper.writeParcelable(data, response);
      this.sendTransaction(2, data);
   }

   @Override
   public final void onStreamReady(ParcelFileDescriptor descriptor) {
      Parcel data = this.obtainData();
      ParcelHelper.writeParcelable(data, descriptor);
      this.sendTransaction(1, data);
   }
}
