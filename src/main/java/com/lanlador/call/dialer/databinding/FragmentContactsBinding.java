/*
 * Binds an already-inflated contacts page view. It resolves the list, placeholder views,
 * fast-scroll bar and thumb by id, and wraps the search bar in its own nested binding. bind only
 * reads the given view, so the caller must inflate it first.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

/** Binding of R.layout.fragment_contacts (the contacts page). */
public final class FragmentContactsBinding {
    public final View root;
    public final MaterialButton contactAccess;
    public final RecyclerView contactList;
    public final MaterialTextView contactPlaceholder;
    public final FastScrollerView letterFastscroller;
    public final FastScrollerThumbView letterFastscrollerThumb;
    public final LinearLayoutCompat llPlaceHolders;
    public final SearchWrapperBinding searchWrapper;

    private FragmentContactsBinding(View root) {
        this.root = root;
        contactAccess = root.findViewById(R.id.contactAccess);
        contactList = root.findViewById(R.id.contactList);
        contactPlaceholder = root.findViewById(R.id.contactPlaceholder);
        // The bar and its thumb are separate views found by separate ids (letter_fastscroller and
        // letter_fastscroller_thumb). A layout missing either one leaves that field null.
        letterFastscroller = root.findViewById(R.id.letter_fastscroller);
        letterFastscrollerThumb = root.findViewById(R.id.letter_fastscroller_thumb);
        llPlaceHolders = root.findViewById(R.id.llPlaceHolders);
        // The nested binding is built last and receives whatever the searchWrapper lookup returns,
        // null included.
        searchWrapper = SearchWrapperBinding.bind(root.findViewById(R.id.searchWrapper));
    }

    public static FragmentContactsBinding bind(View root) {
        return new FragmentContactsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
