/*
 * Client side of the Binder interface named by the descriptor string. getVersion sends transaction
 * 2 with an empty request and reads one int from the reply. logEvent sends transaction 1 carrying
 * origin, name, params and timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

public final class EventHandlerProxy extends BaseBinderProxy implements IEventHandler {
    public EventHandlerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", 1);
    }

    @Override
    public final int getVersion() {
        Parcel reply = transactAndReadReply(2, obtainParcel());
        int version = reply.readInt();
        reply.recycle();
        return version;
    }

    @Override
    public final void logEvent(String origin, String name, Bundle params, long timestamp) {
        Parcel data = obtainParcel();
        // The fields are written in the order the remote side reads them, so reordering these
        // writes would break the call.
        data.writeString(origin);
        data.writeString(name);
        ParcelWriter.writeParcelable(data, params);
        data.writeLong(timestamp);
        transactAndRecycle(1, data);
    }
}
