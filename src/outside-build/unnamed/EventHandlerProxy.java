package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

/**
 * Binder proxy for the event handler interface. Transaction 1 is logEvent and transaction 2 is
 * getVersion.
 */
public final class EventHandlerProxy extends BaseBinderProxy implements IEventHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 1);
    }

    @Override
    public final int getVersion() {
        Parcel reply = transactAndReadReply(2, obtainParcel());
        int readInt = reply.readInt();
        // The reply is read before it is recycled, because reading a recycled Parcel is not
        // allowed.
        reply.recycle();
        return readInt;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle, long j) {
        Parcel data = obtainParcel();
        // Write order is string, string, bundle, long, and it must match the order the remote side
        // reads.
        data.writeString(str);
        data.writeString(str2);
        ParcelWriter.writeParcelable(data, bundle);
        data.writeLong(j);
        transactAndRecycle(1, data);
    }
}
