/*
 * Client-side binder proxy that asks the remote creator for a loader builder and returns the
 * binder it replies with.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoaderBuilderCreatorProxy extends BinderProxyBase {
    public AdLoaderBuilderCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder createAdLoaderBuilder(
            WrappedObject context, String adUnitId, VersionInfoHolder versionInfoParcel, int clientJarVersion) {
        // Parcel fields are read back by position, so the order here (context, ad unit id, version
        // info, then the int) must match what the receiving side reads.
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, context);
        data.writeString(adUnitId);
        ParcelHelper.writeInterface(data, versionInfoParcel);
        data.writeInt(clientJarVersion);
        Parcel reply = transact(1, data);
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        return binder;
    }

}
