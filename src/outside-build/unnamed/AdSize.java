/*
 * An immutable ad size that wraps a g2 built from a width and a height. Equality, hash and string
 * form all come from that g2. Six shared constants give the preset sizes, and FLUID is built with
 * negative dimensions.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

@Deprecated
public final class AdSize {
    @RecentlyNonNull
    public static final AdSize BANNER = new AdSize(320, 50, "mb");
    @RecentlyNonNull
    public static final AdSize FLUID = new AdSize(-1, -2, "mb");
    @RecentlyNonNull
    public static final AdSize FULL_BANNER = new AdSize(468, 60, "as");
    @RecentlyNonNull
    public static final AdSize LEADERBOARD = new AdSize(728, 90, "as");
    @RecentlyNonNull
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250, "as");
    @RecentlyNonNull
    public static final AdSize WIDE_SKYSCRAPER = new AdSize(160, 600, "as");
    public final g2 size;

    public AdSize(@RecentlyNonNull g2 size) {
        this.size = size;
    }

    public AdSize(int width, int height, String formatString) {
        this(new g2(width, height));
    }

    @Override // java.lang.Object
    public final boolean equals(@RecentlyNonNull Object obj) {
        if (!(obj instanceof AdSize)) {
            return false;
        }
        return this.size.equals(((AdSize) obj).size);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.size.hashCode();
    }

    @Override // java.lang.Object
    @RecentlyNonNull
    public final String toString() {
        // The text comes entirely from g2's field c.
        return this.size.c;
    }
}
