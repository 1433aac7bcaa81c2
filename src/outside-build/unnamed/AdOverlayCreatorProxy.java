/*
 * Binder proxy for the IAdOverlayCreator interface named in the constructor. createAdOverlay
 * writes the wrapper into a parcel, sends transaction code 1, reads the binder from the reply and
 * recycles the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdOverlayCreatorProxy extends BaseBinderProxy implements AdOverlayCreator {
    public AdOverlayCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.overlay.client.IAdOverlayCreator");
    }

    @Override
    public final IBinder createAdOverlay(ObjectWrapper wrapper) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, wrapper);
        Parcel reply = transact(1, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }
}
