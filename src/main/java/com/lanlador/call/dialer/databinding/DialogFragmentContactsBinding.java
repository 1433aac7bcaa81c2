/*
 * Collects the views of the contact picker dialog fragment after the fragment has found them,
 * including a nested SearchWrapperBinding for its search bar. Nothing is inflated or looked up
 * here. Every field is correct only if the caller passes the matching view for each parameter.
 */
package com.lanlador.call.dialer.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

/**
 * Binding of R.layout.dialog_fragment_contacts (ContactPickerDialogFragment). Built by the fragment
 * from its views.
 */
public final class DialogFragmentContactsBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnCancel;
    public final MaterialButton btnOk;
    public final MaterialButton contactAccess;
    public final RecyclerView contactList;
    public final MaterialTextView contactPlaceholder;
    public final FastScrollerView letterFastscroller;
    public final FastScrollerThumbView letterFastscrollerThumb;
    public final LinearLayoutCompat llPlaceHolders;
    public final SearchWrapperBinding searchWrapper;
    public final MaterialToolbar toolbar;

    /**
     * The eleven parameters are in alphabetical order, not layout order, and several share a type;
     * btnCancel, btnOk and contactAccess are all MaterialButton. Swapping two of them at a call
     * site compiles without complaint but binds the wrong button.
     */
    public DialogFragmentContactsBinding(ConstraintLayout root, MaterialButton btnCancel, MaterialButton btnOk,
                                         MaterialButton contactAccess, RecyclerView contactList,
                                         MaterialTextView contactPlaceholder, FastScrollerView letterFastscroller,
                                         FastScrollerThumbView letterFastscrollerThumb, LinearLayoutCompat llPlaceHolders,
                                         SearchWrapperBinding searchWrapper, MaterialToolbar toolbar) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.contactAccess = contactAccess;
        this.contactList = contactList;
        this.contactPlaceholder = contactPlaceholder;
        this.letterFastscroller = letterFastscroller;
        this.letterFastscrollerThumb = letterFastscrollerThumb;
        this.llPlaceHolders = llPlaceHolders;
        // searchWrapper is another binding object, not a view. The search bar's own views are
        // reached through it rather than through root.
        this.searchWrapper = searchWrapper;
        this.toolbar = toolbar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
