package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class AdLoaderBuilderCreatorProxy extends BinderProxyBase {
    public AdLoaderBuilderCreatorProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IAdLoaderBuilderCreator");
    }

    public final IBinder createAdLoaderBuilder(
            WrappedObject context, String adUnitId, VersionInfoHolder versionInfoParcel, int clientJarVersion) {
        Parcel data = obtainData();
        ParcelHelper.writeInterface(data, context);
        data.writeString(adUnitId);
        ParcelHelper.writeInterface(data, versionInfoParcel);
        data.writeInt(clientJarVersion);
        Parcel parcel = transact(1, data);
        IBinder asBinder = parcel.readStrongBinder();
        parcel.recycle();
        return asBinder;
    }

}
