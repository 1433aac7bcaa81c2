/*
 * Stores raw protobuf fields in insertion order, with tags and values in two parallel arrays that
 * grow as needed. Each tag packs the field number above three wire-type bits. Values are a Long
 * for varint and fixed64, ProtoBytes for length-delimited data, a nested UnknownFieldSet for
 * groups, and an Integer for fixed32. storeField appends while the set is mutable,
 * getSerializedSize computes and caches the encoded length, and writeTo emits the same entries.
 * equals and hashCode look only at the first count entries.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgkw;
import com.google.android.gms.internal.ads.zzgkx;

import java.util.Arrays;

public final class UnknownFieldSet {
    /**
     * Shared empty instance with zero capacity that is not mutable, so storeField on it throws
     * UnsupportedOperationException.
     */
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(0, new int[0], new Object[0], false);
    public int count;
    public boolean mutable;
    /**
     * -1 means not yet computed; getSerializedSize stores its result here and returns that value
     * on later calls.
     */
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet() {
        this(0, new int[8], new Object[8], true);
    }

    /**
     * Same as the no-argument constructor: mutable, with room for 8 entries.
     */
    public static UnknownFieldSet newMutableInstance() {
        return new UnknownFieldSet(0, new int[8], new Object[8], true);
    }

    public final int getSerializedSize() {
        int size;
        int cached = this.memoizedSize;
        if (cached != -1) {
            return cached;
        }
        int total = 0;
        for (int index = 0; index < this.count; index++) {
            int tag = this.tags[index];
            // Example: tag 10 gives field 1 with wire type 2, and tag 8 gives field 1 with wire
            // type 0.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                long longValue = ((Long) this.values[index]).longValue();
                size = ProtoOutput.computeVarint32Size(fieldNumber << 3) + ProtoOutput.computeVarint64Size(longValue);
            } else if (wireType == 1) {
                ((Long) this.values[index]).longValue();
                // The cast still fails if the value is not a Long; the fixed64 payload adds 8
                // bytes after the tag.
                size = ProtoOutput.computeVarint32Size(fieldNumber << 3) + 8;
            } else if (wireType == 2) {
                ProtoBytes bytes = (ProtoBytes) this.values[index];
                int tagSize = ProtoOutput.computeVarint32Size(fieldNumber << 3);
                int length = bytes.size();
                // Tag, then a length prefix, then the bytes: 3 bytes on field 1 cost 1 + 1 + 3 = 5
                // when each varint takes one byte.
                size = ProtoOutput.computeVarint32Size(length) + length + tagSize;
            } else if (wireType == 3) {
                int groupTagSize = ProtoOutput.computeTagSize(fieldNumber);
                // A group counts its start and end tags plus the size of the nested set, which
                // caches its own total.
                size = groupTagSize + groupTagSize + ((UnknownFieldSet) this.values[index]).getSerializedSize();
            } else if (wireType == 4) {
                // An end-group tag on its own, or wire type 6 or 7, cannot be sized and throws.
                int ignored = zzgkx.q;
                throw new IllegalStateException(new zzgkw());
            } else if (wireType != 5) {
                int ignored = zzgkx.q;
                throw new IllegalStateException(new zzgkw());
            } else {
                ((Integer) this.values[index]).intValue();
                // A fixed32 payload adds 4 bytes after the tag.
                size = ProtoOutput.computeVarint32Size(fieldNumber << 3) + 4;
            }
            total = size + total;
        }
        this.memoizedSize = total;
        return total;
    }

    public final void storeField(int tag, Object value) {
        if (this.mutable) {
            int currentCount = this.count;
            if (currentCount == this.tags.length) {
                // Grows by 8 while there are fewer than 4 entries and by half after that: a full
                // array of 2 becomes 10, 8 becomes 12, and 12 becomes 18.
                int newLength = currentCount + (currentCount < 4 ? 8 : currentCount >> 1);
                this.tags = Arrays.copyOf(this.tags, newLength);
                this.values = Arrays.copyOf(this.values, newLength);
            }
            int[] tagArray = this.tags;
            int position = this.count;
            tagArray[position] = tag;
            this.values[position] = value;
            this.count = position + 1;
            return;
        }
        // A set built with mutable false rejects every store.
        throw new UnsupportedOperationException();
    }

    public final void writeTo(ProtoFieldWriter writer) {
        if (this.count != 0) {
            for (int index = 0; index < this.count; index++) {
                int tag = this.tags[index];
                Object value = this.values[index];
                int fieldNumber = tag >>> 3;
                int wireType = tag & 7;
                // Dispatch mirrors getSerializedSize: type 0 is written as uint64, 1 as fixed64, 2
                // as bytes, 3 as a group and 5 as fixed32, while 4, 6 and 7 throw.
                if (wireType != 0) {
                    if (wireType != 1) {
                        if (wireType != 2) {
                            if (wireType == 3) {
                                // A group is written as a start tag (type 3), then the nested
                                // fields, then an end tag (type 4) with the same field number.
                                writer.output.writeTag(fieldNumber, 3);
                                ((UnknownFieldSet) value).writeTo(writer);
                                writer.output.writeTag(fieldNumber, 4);
                            } else if (wireType == 4) {
                                int ignored = zzgkx.q;
                                throw new RuntimeException(new zzgkw());
                            } else if (wireType != 5) {
                                int ignored = zzgkx.q;
                                throw new RuntimeException(new zzgkw());
                            } else {
                                int intValue = ((Integer) value).intValue();
                                writer.output.writeFixed32(fieldNumber, intValue);
                            }
                        } else {
                            ProtoBytes bytes = (ProtoBytes) value;
                            writer.output.writeBytes(fieldNumber, bytes);
                        }
                    } else {
                        long longValue = ((Long) value).longValue();
                        writer.output.writeFixed64(fieldNumber, longValue);
                    }
                } else {
                    long longValue = ((Long) value).longValue();
                    writer.output.writeUInt64(fieldNumber, longValue);
                }
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && (obj instanceof UnknownFieldSet)) {
            UnknownFieldSet other = (UnknownFieldSet) obj;
            int size = this.count;
            // Sets with different counts are unequal. Spare capacity past count is ignored, so
            // equal entries held in arrays of different lengths compare equal.
            if (size == other.count) {
                int[] ownTags = this.tags;
                int[] otherTags = other.tags;
                int valueIndex = 0;
                for (int tagIndex = 0; tagIndex < size; tagIndex++) {
                    if (ownTags[tagIndex] != otherTags[tagIndex]) {
                        return false;
                    }
                }
                Object[] ownValues = this.values;
                Object[] otherValues = other.values;
                int valueCount = this.count;
                while (valueIndex < valueCount) {
                    if (ownValues[valueIndex].equals(otherValues[valueIndex])) {
                        valueIndex++;
                    } else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int valuesHash = 17;
        int size = this.count;
        int[] tagArray = this.tags;
        int tagsHash = 17;
        for (int index = 0; index < size; index++) {
            tagsHash = (tagsHash * 31) + tagArray[index];
        }
        // Folds count, the tag hash and the value hash together, with 527 = 17 * 31. An empty set
        // hashes to ((0 + 527) * 31 + 17) * 31 + 17 = 506991.
        int result = (((size + 527) * 31) + tagsHash) * 31;
        Object[] valueArray = this.values;
        int valueCount = this.count;
        for (int index = 0; index < valueCount; index++) {
            valuesHash = (valuesHash * 31) + valueArray[index].hashCode();
        }
        return result + valuesHash;
    }

    /**
     * Uses the arrays as given; count must not exceed the length of either array.
     */
    public UnknownFieldSet(int count, int[] tags, Object[] values, boolean mutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }
}
