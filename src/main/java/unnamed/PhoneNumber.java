/*
 * Holds one phone number with its type code, label and an optional normalized form, compared and
 * hashed by all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumber {
    public int type;
    public String label;
    public String normalizedNumber;
    public String value;

    /**
     * value and label must be non-null and throw NullPointerException otherwise; normalizedNumber
     * may be null.
     */
    public PhoneNumber(String value, int type, String label, String normalizedNumber) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(label, "label");
        this.value = value;
        this.type = type;
        this.label = label;
        this.normalizedNumber = normalizedNumber;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getNormalizedNumber() {
        return this.normalizedNumber;
    }

    public final int getType() {
        return this.type;
    }

    public final String getValue() {
        return this.value;
    }

    /**
     * Two numbers are equal only when value, type, label and normalizedNumber all match, with two
     * null normalized numbers counting as equal.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhoneNumber)) {
            return false;
        }
        PhoneNumber phoneNumber = (PhoneNumber)object;
        if (!Intrinsics.areEqual(this.value, phoneNumber.value)) {
            return false;
        }
        if (this.type != phoneNumber.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, phoneNumber.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.normalizedNumber, phoneNumber.normalizedNumber);
    }

    /**
     * Folds the fields with multiplier 31 in the order value, type, label, normalizedNumber, using
     * 0 for a null normalized number, so equal objects hash alike; since the fields are public and
     * mutable, changing one after storing the object in a hash set changes its hash.
     */
    @Override
    public int hashCode() {
        int base = (this.value.hashCode() * 31 + this.type) * 31;
        int hash = (this.label.hashCode() + base) * 31;
        return hash + (this.normalizedNumber == null ? 0 : this.normalizedNumber.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("PhoneNumber(value=");
        stringBuilder.append(this.value).append(", type=").append(this.type).append(", label=").append(this.label).append(", normalizedNumber=");
        return stringBuilder.append(this.normalizedNumber).append(')').toString();
    }
}
