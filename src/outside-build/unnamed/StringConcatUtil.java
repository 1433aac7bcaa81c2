/*
 * Joins three strings in order; a null argument becomes the text null.
 */
package unnamed;

public final class StringConcatUtil {
    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }
}
