package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableStatusCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int r = SafeParcelReader.r(parcel);
        String str = null;
        String str2 = null;
        ResponseInfo responseInfo = null;
        IBinder iBinder = null;
        int i = 0;
        while (parcel.dataPosition() < r) {
            int i2 = parcel.readInt();
            char c = (char) i2;
            if (c == 1) {
                i = SafeParcelReader.n(parcel, i2);
            } else if (c == 2) {
                str = SafeParcelReader.e(parcel, i2);
            } else if (c == 3) {
                str2 = SafeParcelReader.e(parcel, i2);
            } else if (c == 4) {
                responseInfo = SafeParcelReader.d(parcel, i2, ResponseInfo.CREATOR);
            } else if (c != 5) {
                SafeParcelReader.q(parcel, i2);
            } else {
                iBinder = SafeParcelReader.m(parcel, i2);
            }
        }
        SafeParcelReader.j(parcel, r);
        return new ResponseInfo(i, str, str2, responseInfo, iBinder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ResponseInfo[i];
    }
}
