/*
 * Describes colour information as three ints plus optional extra bytes, and can be sent through an
 * Android Parcel. Either constructor builds an instance: one reads from a Parcel, the other takes
 * the values directly. writeToParcel writes in the same order the Parcel constructor reads.
 * Equality covers all four fields, comparing the array by content, and the hash is cached after
 * its first non-zero result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

/**
 * Parcelable. The parcel order is colorModel, colorLevels, colorTransfer, a presence flag, then
 * the bytes.
 */
public final class ColorInfo implements Parcelable {
    public static final Parcelable.Creator<ColorInfo> CREATOR;
    public final int colorModel;
    public final int colorTransfer;
    public int cachedHashCode;
    public final int colorLevels;
    public final byte[] extraData;

    static {
        // Android looks up this static CREATOR field to rebuild instances from a Parcel.
        CREATOR = new ColorInfoCreator();
    }

    public ColorInfo(Parcel parcel) {
        this.colorModel = parcel.readInt();
        this.colorLevels = parcel.readInt();
        this.colorTransfer = parcel.readInt();
        // A non-zero flag means an array follows. Zero leaves extraData null, so a null array and
        // an empty array stay distinct across the Parcel.
        this.extraData = parcel.readInt() != 0 ? parcel.createByteArray() : null;
    }

    public ColorInfo(int colorModel, int colorLevels, int colorTransfer, byte[] extraData) {
        this.colorModel = colorModel;
        this.colorLevels = colorLevels;
        this.colorTransfer = colorTransfer;
        // The array is kept as given. Changing its bytes later alters equals but not a hash
        // already cached.
        this.extraData = extraData;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            // Requires the exact same class. Arrays match by content, so two separate arrays with
            // equal bytes compare equal.
            if (ColorInfo.class == o.getClass()) {
                ColorInfo colorInfo = (ColorInfo) o;
                if (this.colorModel == colorInfo.colorModel && this.colorLevels == colorInfo.colorLevels && this.colorTransfer == colorInfo.colorTransfer && Arrays.equals(this.extraData, colorInfo.extraData)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computed lazily and cached, with 0 meaning "not yet computed", so a real hash of 0 is
        // recomputed each call. Example: colorModel 1, colorLevels 2, colorTransfer 3, null data
        // gives ((528*31+2)*31+3)*31 = 15731663.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = Arrays.hashCode(this.extraData) + (((((this.colorModel + 527) * 31) + this.colorLevels) * 31) + this.colorTransfer) * 31;
        }
        return this.cachedHashCode;
    }

    @Override
    public final String toString() {
        int colorModel = this.colorModel;
        int colorLevels = this.colorLevels;
        int colorTransfer = this.colorTransfer;
        // Only the presence of extra data is printed, never its bytes.
        boolean hasExtraData = this.extraData != null;
        return PairBuilder.start(55, "ColorInfo(", colorModel, ", ", colorLevels).append(", ").append(colorTransfer).append(", ").append(hasExtraData).append(")").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.colorModel);
        parcel.writeInt(this.colorLevels);
        parcel.writeInt(this.colorTransfer);
        parcel.writeInt(this.extraData != null ? 1 : 0);
        byte[] extraData = this.extraData;
        // Bytes are written only after a flag of 1. With a flag of 0 the reader stops after the
        // flag.
        if (extraData != null) {
            parcel.writeByteArray(extraData);
        }
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
