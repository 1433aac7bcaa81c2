/*
 * Static helpers that turn names and numbers into forms that can be compared. Both treat null as
 * empty text.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import java.text.Normalizer;

/** Normalizing of names (accents dropped) and phone numbers (digits and '+' only). */
public final class NumberUtils {
    private NumberUtils() {
    }

    public static String normalizeText(String text) {
        if (text == null) {
            return "";
        }
        // NFD splits each accented letter into a base letter plus combining marks (category Mn),
        // and the regex then strips the marks, so "Émile" becomes "Emile".
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{Mn}+", "");
    }

    public static String normalizePhoneNumber(String number) {
        return PhoneNumberUtils.normalizeNumber(number == null ? "" : number);
    }
}
