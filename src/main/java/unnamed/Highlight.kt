/*
 * Builds colored spans over the parts of a text that match a search query: either every
 * case-insensitive match, or the first match once accents are dropped.
 */
package unnamed

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** The text with each occurrence of query (ignoring case) shown in color. */
fun highlightMatch(text: String, query: String, color: Int): CharSequence {
    val spannable = SpannableString(text)
    // An empty query would match at every index without ever moving forward, so it returns the
    // text uncolored.
    if (query.isEmpty()) {
        return spannable
    }
    // The search resumes after each match, so matches don't overlap: "aaa" with query "aa" gets a
    // single span over 0..2.
    var start = text.indexOf(query, 0, true)
    while (start >= 0) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(query, start + query.length, true)
    }
    return spannable
}

/** Like highlightMatch, matching the name with its accents dropped ("Zoë" shows "zoe" highlighted). */
fun highlightNormalized(text: String, query: String, color: Int): CharSequence {
    val normalized = NumberUtils.normalizeText(text)
    val spannable = SpannableString(text)
    val start = normalized.indexOf(NumberUtils.normalizeText(query), 0, true)
    // The offsets come from the normalized text but the span goes on the original, so it is only
    // set when normalizing kept the length the same; only the first match is colored.
    if (query.isNotEmpty() && start >= 0 && normalized.length == text.length) {
        spannable.setSpan(ForegroundColorSpan(color), start, start + query.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannable
}
