package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagsParcelable extends r
{
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    
    public static final Parcelable.Creator<FlagsParcelable> CREATOR = new jj2();
    
    /**
     * Copies a, b and c of the source, in that order, into the three flags.
     */
    public FlagsParcelable(final zg1 source) {
        this(source.a, source.b, source.c);
    }
    
    public FlagsParcelable(final boolean firstFlag, final boolean secondFlag, final boolean thirdFlag) {
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
    }
    
    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // All fields are written between m11.j and m11.k; the start m11.j returns goes back to m11.k.
        final int start = m11.j(parcel, 20293);
        // Each flag is written as a whole int, 1 or 0, matching the four-byte size in its header.
        final int first = this.firstFlag ? 1 : 0;
        // Field header: id 2, four bytes.
        parcel.writeInt(262146);
        parcel.writeInt(first);
        final int second = this.secondFlag ? 1 : 0;
        // Field header: id 3, four bytes.
        parcel.writeInt(262147);
        parcel.writeInt(second);
        final int third = this.thirdFlag ? 1 : 0;
        // Field header: id 4, four bytes.
        parcel.writeInt(262148);
        parcel.writeInt(third);
        m11.k(parcel, start);
    }
}
