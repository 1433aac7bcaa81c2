/*
 * Three pieces the member picker wires together around the fragment's searchQuery field.
 * SearchTextWatcher writes each edit into it, ContactAdapter reads it back through a lambda when
 * it filters, and FastScrollListener asks the adapter for a row's section label. The fragment
 * holds the only copy of the text, so the adapter never keeps one.
 */
package unnamed

// The member picker's (ContactPickerDialogFragment) adapter, search watcher and fast-scroll letters.

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import com.reddit.indicatorfastscroll.FastScrollItemIndicator

/**
 * The picker's list (also SelectContactActivity's): the contacts with a check each, those of group
 * groupId checked and first; it highlights the search text that query gives.
 */
class ContactAdapter(context: Context, groupId: Long?, val query: () -> String) : ContactsAdapter(context, groupId) {
    /**
     * The lambda reads fragment.searchQuery on every call, so getFilterQuery always returns the
     * newest text.
     */
    constructor(fragment: ContactPickerDialogFragment, context: Context, groupId: Long?) : this(context, groupId, { fragment.searchQuery })

    override fun getFilterQuery(): String = query()
}

/** Keeps the typed text as the picker's searchQuery and hands it to callback. */
class SearchTextWatcher(val fragment: ContactPickerDialogFragment, val callback: (String) -> Unit) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        fragment.searchQuery = s?.toString() ?: ""
        callback(fragment.searchQuery)
    }
}

/** The fast scroller's letter of a list position: the row's section label. */
class FastScrollListener(val fragment: ContactPickerDialogFragment) : (Int) -> FastScrollItemIndicator? {
    override fun invoke(position: Int): FastScrollItemIndicator? =
        FastScrollItemIndicator.Text(fragment.getAdapter().getSectionLabel(position))
}
