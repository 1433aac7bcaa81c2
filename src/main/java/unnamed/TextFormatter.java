/*
 * Static helper that formats the number of a call row with PhoneNumberUtils for a given country
 * ISO code.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import java.util.Locale;

/** A number of a call row in its country's form. */
public final class TextFormatter {
    private TextFormatter() {
    }

    /** The number formatted for the country (ISO code); the number itself when that fails. */
    public static String formatPhoneNumber(String number, String countryCode) {
        // The code is upper-cased with Locale.ROOT, so "us" becomes "US" whatever the device
        // locale. A null code is replaced by an empty string.
        String formatted = PhoneNumberUtils.formatNumber(number, countryCode == null ? "" : countryCode.toUpperCase(Locale.ROOT));
        return formatted != null ? formatted : number;
    }
}
