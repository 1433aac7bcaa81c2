/*
 * Carries a code, a response id, a mediation id, an optional parent of the same type and an
 * optional binder across a Parcel, with CREATOR as its Parcelable creator. toAdapterResponse and
 * getResponseInfo turn it into result objects, copying the parent only one level deep, so the
 * parent's own parent and binder are left out. getResponseInfo also turns the binder into a
 * response-info interface. writeToParcel writes the five fields under ids 1 to 5 inside one object
 * header.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class ErrorInfoParcel extends SafeParcelableBase {
    public static final Parcelable.Creator<ErrorInfoParcel> CREATOR = new ParcelableStatusCreator();
    public final int versionCode;
    public final String responseId;
    public final String mediationId;
    public ErrorInfoParcel parent;
    public IBinder binder;

    public ErrorInfoParcel(int versionCode, String responseId, String mediationId, ErrorInfoParcel parent, IBinder binder) {
        this.versionCode = versionCode;
        this.responseId = responseId;
        this.mediationId = mediationId;
        this.parent = parent;
        this.binder = binder;
    }

    public final AdapterResponse toAdapterResponse() {
        ErrorInfoParcel parentInfo = this.parent;
        // The parent is reduced to its three plain fields; a null parent gives a null parent
        // response.
        AdapterResponse parentResponse = parentInfo == null ? null : new AdapterResponse(parentInfo.versionCode, parentInfo.responseId, parentInfo.mediationId);
        return new AdapterResponse(this.versionCode, this.responseId, this.mediationId, parentResponse);
    }

    public final AdResponseInfo getResponseInfo() {
        ErrorInfoParcel parentInfo = this.parent;
        AdapterResponse parentResponse = parentInfo == null ? null : new AdapterResponse(parentInfo.versionCode, parentInfo.responseId, parentInfo.mediationId);
        int responseCode = this.versionCode;
        String responseId = this.responseId;
        String mediationId = this.mediationId;
        IResponseInfo responseInfo = null;
        IBinder binder = this.binder;
        if (binder != null) {
            // A local object that implements IResponseInfo is used directly; in every other case,
            // including a remote binder, ResponseInfoProxy wraps the binder.
            IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            responseInfo = iInterface instanceof IResponseInfo ? (IResponseInfo) iInterface : new ResponseInfoProxy(binder);
        }
        ResponseInfoWrapper wrapper = null;
        if (responseInfo != null) {
            wrapper = new ResponseInfoWrapper(responseInfo);
        }
        AdResponseInfo adResponseInfo = new AdResponseInfo(responseCode, responseId, mediationId, parentResponse, wrapper);
        return adResponseInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The position returned here is handed to finishObjectHeader below, so every field write
        // must sit between the two calls.
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        int versionCode = this.versionCode;
        // header of field 1: a 4-byte int
        parcel.writeInt(262145);
        parcel.writeInt(versionCode);
        ParcelWriter.writeString(parcel, 2, this.responseId, false);
        ParcelWriter.writeString(parcel, 3, this.mediationId, false);
        ParcelWriter.writeParcelable(parcel, 4, this.parent, flags, false);
        ParcelWriter.writeIBinder(parcel, 5, this.binder, false);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
