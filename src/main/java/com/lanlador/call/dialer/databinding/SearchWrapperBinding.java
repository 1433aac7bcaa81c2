/*
 * Finds the search input inside an included search layout and keeps it beside the layout's root.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.search_wrapper (the search field included by the list pages). */
public final class SearchWrapperBinding {
    public final View root;
    public final TextInputEditText searchInput;

    private SearchWrapperBinding(View root, TextInputEditText searchInput) {
        this.root = root;
        this.searchInput = searchInput;
    }

    /**
     * The lookup happens once, here; if view has no searchInput, the field stays null.
     */
    public static SearchWrapperBinding bind(View view) {
        return new SearchWrapperBinding(view, view.findViewById(R.id.searchInput));
    }

    public View getRoot() {
        return root;
    }
}
