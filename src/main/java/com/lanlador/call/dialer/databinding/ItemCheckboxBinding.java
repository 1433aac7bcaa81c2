/*
 * Inflates the checkbox row layout and keeps its root and checkbox together.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.item_checkbox (one group row of GroupSelectionDialog). */
public final class ItemCheckboxBinding {
    public final View root;
    public final MaterialCheckBox itemCheckbox;

    private ItemCheckboxBinding(View root) {
        this.root = root;
        itemCheckbox = root.findViewById(R.id.item_checkbox);
    }

    /**
     * parent supplies the layout parameters. With attach false, the row comes back unattached and
     * the caller must add it. With attach true, inflate also adds it to parent.
     */
    public static ItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new ItemCheckboxBinding(inflater.inflate(R.layout.item_checkbox, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
