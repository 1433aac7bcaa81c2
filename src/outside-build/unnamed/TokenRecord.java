package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TokenRecord extends r {
    public static final Parcelable.Creator<TokenRecord> CREATOR = new fr2();
    public final String token;
    public final boolean verified;
    public final int status;
    public final String label;

    public TokenRecord(String token, boolean verified, int status, String label) {
        this.token = token;
        this.verified = verified;
        this.status = status;
        this.label = label;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields go out in id order 1 to 4 between this start call and the closing call below. A
        // reader must use the same ids and widths.
        int start = m11.j(out, 20293);
        m11.e(out, 1, token, false);
        // The boolean is written as a full int: 1 for true, 0 for false.
        int verifiedValue = verified ? 1 : 0;
        // field header: payload size 4 in the high half, field id 2 in the low half
        out.writeInt(262146);
        out.writeInt(verifiedValue);
        int statusValue = status;
        // field header: payload size 4 in the high half, field id 3 in the low half
        out.writeInt(262147);
        out.writeInt(statusValue);
        m11.e(out, 4, label, false);
        m11.k(out, start);
    }
}
