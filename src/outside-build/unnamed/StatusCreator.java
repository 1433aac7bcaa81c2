/*
 * Rebuilds a Status from a Parcel. It reads headed fields until the position held in end, assigns
 * each known field by its id, and passes any other id to SafeParcelReader.q.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.r(parcel);
        String message = null;
        ConnectionInfo connectionInfo = null;
        PendingIntent pendingIntent = null;
        int statusCode = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id. For example, header 0x00080002
            // gives id 2, whatever the upper bits hold.
            int fieldId = (char) header;
            // Ids 1 to 4 fill the status code, message, pending intent and connection info, and
            // 1000 fills the version code. Fields missing from the parcel keep 0 or null.
            if (fieldId == 1) {
                statusCode = SafeParcelReader.n(parcel, header);
            } else if (fieldId == 2) {
                message = SafeParcelReader.createString(parcel, header);
            } else if (fieldId == 3) {
                pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                switch (fieldId) {
                    case 1000:
                        versionCode = SafeParcelReader.n(parcel, header);
                        // continue skips the q call for id 1000, as the other known ids do.
                        continue;
                }
                SafeParcelReader.q(parcel, header);
            } else {
                connectionInfo = SafeParcelReader.createParcelable(parcel, header, ConnectionInfo.CREATOR);
            }
        }
        SafeParcelReader.j(parcel, end);
        return new Status(versionCode, statusCode, message, pendingIntent, connectionInfo);
    }

    @Override
    public final Object[] newArray(int size) {
        // Returns a Status array of the requested size.
        return new Status[size];
    }
}
