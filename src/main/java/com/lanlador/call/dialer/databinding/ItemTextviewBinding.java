/*
 * Inflates a layout whose top view is a single button and keeps that button as root.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.item_textview (GroupSelectionDialog's "create new group" button). */
public final class ItemTextviewBinding {
    public final MaterialButton root;

    private ItemTextviewBinding(MaterialButton root) {
        this.root = root;
    }

    public static ItemTextviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        // The cast throws ClassCastException unless the layout's top view is a MaterialButton.
        // With attach true and a parent given, inflate returns the parent, so the cast then
        // applies to the parent.
        return new ItemTextviewBinding((MaterialButton) inflater.inflate(R.layout.item_textview, parent, attach));
    }

    public MaterialButton getRoot() {
        return root;
    }
}
