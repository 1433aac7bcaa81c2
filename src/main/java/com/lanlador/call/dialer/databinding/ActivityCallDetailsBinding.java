/*
 * Holds views of the call details screen that the caller has already found, so this class neither
 * inflates a layout nor searches by id.
 */
package com.lanlador.call.dialer.databinding;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.activity_call_details. */
public final class ActivityCallDetailsBinding {
    public final ConstraintLayout root;
    public final RecyclerView callHistoryList;
    public final MaterialTextView callLogPlaceholder;
    public final LinearLayoutCompat clPlaceHolders;
    public final Toolbar toolBar;

    /**
     * Stores each argument exactly as given. It does not check for null or that the views actually
     * sit under root, so a wrong argument only shows up when the field is used.
     */
    public ActivityCallDetailsBinding(ConstraintLayout root, RecyclerView callHistoryList,
            MaterialTextView callLogPlaceholder, LinearLayoutCompat clPlaceHolders, Toolbar toolBar) {
        this.root = root;
        this.callHistoryList = callHistoryList;
        this.callLogPlaceholder = callLogPlaceholder;
        this.clPlaceHolders = clPlaceHolders;
        this.toolBar = toolBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
