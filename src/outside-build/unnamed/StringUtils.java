/*
 * Concatenation helper: joinWithNumber("v", 2, ".1") returns "v2.1".
 */
package unnamed;

public final class StringUtils {

    public static String joinWithNumber(String a, int n, String b) {
        return a + n + b;
    }

}
