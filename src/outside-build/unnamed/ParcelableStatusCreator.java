/*
 * Rebuilds a ResponseInfo from a Parcel. It loops while the parcel position is below the value r
 * returned, reading one int header per field, picking the field from the header's low 16 bits and
 * passing the header to the matching reader. Fields 1 to 5 fill the version code, two strings, a
 * nested ResponseInfo and a binder; other ids go to q, and a field absent from the parcel keeps
 * its null or 0 default.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        String responseId = null;
        String mediationId = null;
        ResponseInfo parent = null;
        IBinder iBinder = null;
        int versionCode = 0;
        while (parcel.dataPosition() < r) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits, e.g. header 0x00200003 gives 3 and fills
            // mediationId.
            char c = (char) header;
            if (c == 1) {
                versionCode = SafeParcelReader.n(parcel, header);
            } else if (c == 2) {
                responseId = SafeParcelReader.e(parcel, header);
            } else if (c == 3) {
                mediationId = SafeParcelReader.e(parcel, header);
            } else if (c == 4) {
                parent = SafeParcelReader.d(parcel, header, ResponseInfo.CREATOR);
            } else if (c != 5) {
                SafeParcelReader.q(parcel, header);
            } else {
                iBinder = SafeParcelReader.m(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, r);
        return new ResponseInfo(versionCode, responseId, mediationId, parent, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        // Sized array of ResponseInfo, as Parcelable.Creator requires for arrays of this type.
        return new ResponseInfo[size];
    }
}
