/*
 * A cached contact record with its phone numbers, matched against a typed query. The constructor
 * turns a null name or photo into an empty string. phoneNumbers starts empty and is filled by
 * callers after construction. matches then compares normalized digits against each stored number.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A contact with its phone numbers as the call-log view model caches it for name lookups and the
 * search fallback of the recents page.
 */
public final class RecentCallRecord {
    public final int id;
    public final int contactId;
    public final String name;
    public final String photoUri;
    /**
     * matches scans this list in insertion order and stops at the first number that matches.
     */
    public final ArrayList<String> phoneNumbers = new ArrayList<>();

    public RecentCallRecord(int id, int contactId, String name, String photoUri) {
        this.id = id;
        this.contactId = contactId;
        this.name = name == null ? "" : name;
        this.photoUri = photoUri == null ? "" : photoUri;
    }

    /** True when one of the numbers contains the query's digits (a query with letters is a name). */
    public boolean matches(String query) {
        // A single letter anywhere in the query, as in "Ann5", makes digits empty, so that query
        // matches no number.
        String digits = query == null || query.matches(".*\\p{L}.*") ? "" : NumberUtils.normalizePhoneNumber(query);
        // Without this check an empty query would match every number, because contains("") is
        // always true.
        if (digits.isEmpty()) {
            return false;
        }
        for (String number : phoneNumbers) {
            String normalized = NumberUtils.normalizePhoneNumber(number);
            // Numbers that normalize to null are skipped. The digits may sit anywhere in the
            // number, so "12" matches any stored number containing 12.
            if (normalized != null && normalized.contains(digits)) {
                return true;
            }
        }
        return false;
    }
}
