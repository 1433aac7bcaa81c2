/*
 * Inflates the contact picker screen and resolves its views by id. The included search bar is
 * wrapped in a nested SearchWrapperBinding, and its own children are reached through that object.
 * All lookups run once in the constructor, and the caller attaches the detached root.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.lanlador.call.dialer.R;
import com.reddit.indicatorfastscroll.FastScrollerView;

/** Binding of R.layout.activity_select_contact (SelectContactActivity). */
public final class ActivitySelectContactBinding {
    public final View root;
    public final MaterialToolbar toolbar;
    public final SearchWrapperBinding searchWrapper;
    public final RecyclerView contactList;
    public final FastScrollerView letterFastscroller;
    public final LinearLayoutCompat llPlaceHolders;
    public final MaterialTextView contactPlaceholder;
    public final MaterialButton contactAccess;
    public final MaterialButton btnOk;

    private ActivitySelectContactBinding(View root) {
        this.root = root;
        toolbar = root.findViewById(R.id.toolbar);
        // The nested binding is built from whatever the searchWrapper lookup returns. If the id is
        // absent, bind receives null.
        searchWrapper = SearchWrapperBinding.bind(root.findViewById(R.id.searchWrapper));
        contactList = root.findViewById(R.id.contactList);
        // The resource id is letter_fastscroller, with an underscore, while the field name is
        // camel case. Keep this in mind when searching the layout.
        letterFastscroller = root.findViewById(R.id.letter_fastscroller);
        llPlaceHolders = root.findViewById(R.id.llPlaceHolders);
        contactPlaceholder = root.findViewById(R.id.contactPlaceholder);
        contactAccess = root.findViewById(R.id.contactAccess);
        btnOk = root.findViewById(R.id.btnOk);
    }

    public static ActivitySelectContactBinding inflate(LayoutInflater inflater) {
        return new ActivitySelectContactBinding(inflater.inflate(R.layout.activity_select_contact, null, false));
    }

    public View getRoot() {
        return root;
    }
}
