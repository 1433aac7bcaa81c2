/*
 * Parcelable metadata entry holding a string key, a raw byte value and two integer fields. The
 * parcel constructor reads fields in the exact order writeToParcel writes them (string, byte
 * array, int, int), so changing one side without the other corrupts unparcelled entries. Equality
 * and hashing cover all four fields and compare the byte value by content.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class MdtaMetadataEntry
implements MetadataEntry {
    public static final Parcelable.Creator<MdtaMetadataEntry> CREATOR = new MdtaMetadataEntryCreator();
    public final String key;
    public final byte[] value;
    public final int typeIndicator;
    public final int locale;

    /**
     * Rebuilds an entry from a parcel; must stay in step with writeToParcel's field order.
     */
    public MdtaMetadataEntry(Parcel parcel) {
        String string = parcel.readString();
        int sdkLevel = MediaUtil.SDK_LEVEL;
        this.key = string;
        this.value = parcel.createByteArray();
        this.typeIndicator = parcel.readInt();
        this.locale = parcel.readInt();
    }

    public MdtaMetadataEntry(String key, byte[] value, int typeIndicator, int locale) {
        this.key = key;
        this.value = value;
        this.typeIndicator = typeIndicator;
        this.locale = locale;
    }

    @Override
    public String toString() {
        String string = String.valueOf(this.key);
        // String.valueOf turns a null key into "null", so the text is never just the prefix; a key
        // "k" gives "mdta: key=k".
        return string.length() != 0 ? "mdta: key=".concat(string) : new String("mdta: key=");
    }

    @Override
    public int describeContents() {
        // 0 tells the parcel framework the entry holds no file descriptors.
        return 0;
    }

    @Override
    public void populateMetadata(com.google.android.gms.internal.ads.o target) {
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Uses exact class equality rather than instanceof, so a subclass instance never equals
        // this class.
        if (object == null || MdtaMetadataEntry.class != object.getClass()) {
            return false;
        }
        MdtaMetadataEntry mdtaMetadataEntry = (MdtaMetadataEntry)object;
        // key must be non-null here because equals is called on it; the byte arrays are compared
        // element by element.
        return this.key.equals(mdtaMetadataEntry.key) && Arrays.equals(this.value, mdtaMetadataEntry.value) && this.typeIndicator == mdtaMetadataEntry.typeIndicator && this.locale == mdtaMetadataEntry.locale;
    }

    @Override
    public int hashCode() {
        int hash = HashCodes.combine(this.key, 527, 31);
        // The byte array is hashed by content to agree with Arrays.equals in equals.
        return ((Arrays.hashCode(this.value) + hash) * 31 + this.typeIndicator) * 31 + this.locale;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.key);
        parcel.writeByteArray(this.value);
        parcel.writeInt(this.typeIndicator);
        parcel.writeInt(this.locale);
    }
}
