/*
 * Multiplies the sum of a string's hashCode and an offset by a multiplier, wrapping on int
 * overflow.
 */
package unnamed;

public final class HashUtils {
    /**
     * For example, "a" has hashCode 97, so offset 3 and multiplier 31 give 31 * 100 = 3100.
     */
    public static int combineHash(String text, int offset, int multiplier) {
        return (multiplier * (offset + text.hashCode()));
    }
}
