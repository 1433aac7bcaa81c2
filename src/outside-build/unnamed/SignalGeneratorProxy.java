/*
 * Binder client for the signal generator descriptor. generateSignals writes the wrapped object as
 * a binder, the request as a parcelable and the callback as a binder, in that order, and sends
 * transaction 1.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SignalGeneratorProxy extends AdsBinderProxy implements SignalGenerator {
    public SignalGeneratorProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.signals.ISignalGenerator");
    }

    @Override
    public final void generateSignals(WrappedObject wrappedObject, SignalRequestParcel request, SignalCallback callback) {
        Parcel data = obtainParcel();
        AdsParcelWriter.writeBinder(data, wrappedObject);
        AdsParcelWriter.writeParcelable(data, request);
        AdsParcelWriter.writeBinder(data, callback);
        transactAndRecycle(1, data);
    }
}
