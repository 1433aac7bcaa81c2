/*
 * Immutable record of a named range with its bounds, a percent and a count, giving value equality,
 * a hash and a readable string.
 */
package unnamed;

import java.util.Arrays;

public final class Bucket {

    public final String name;

    public final double minBound;

    public final double maxBound;

    public final double percent;

    public final int count;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Bucket)) {
            return false;
        }
        Bucket other = (Bucket) obj;
        // The name is compared through ObjectUtils.equal, the bounds and count with ==, and
        // percent with Double.compare, so two NaN percents count as equal.
        return ObjectUtils.equal(name, other.name) &&
                maxBound == other.maxBound &&
                minBound == other.minBound &&
                count == other.count &&
                Double.compare(percent, other.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Boxes the five fields that equals compares into one array and hashes them together with
        // Arrays.hashCode.
        return Arrays.hashCode(new Object[]{name, Double.valueOf(maxBound), Double.valueOf(
                minBound), Double.valueOf(percent), Integer.valueOf(count)});
    }

    @Override
    public final String toString() {
        // The output lists the fields in declaration order: name, minBound, maxBound, percent,
        // count.
        ObjectUtils.ToStringBuilder toStringHelper = new ObjectUtils.ToStringBuilder(this);
        toStringHelper.add("name", name);
        toStringHelper.add("minBound", minBound);
        toStringHelper.add("maxBound", maxBound);
        toStringHelper.add("percent", percent);
        toStringHelper.add("count", count);
        return toStringHelper.toString();
    }

    public Bucket(
            String name,
            double minBound,
            double maxBound,
            double percent,
            int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

}
