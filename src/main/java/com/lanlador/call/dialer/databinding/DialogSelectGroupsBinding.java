/*
 * Wraps an already-inflated group selection view and finds one LinearLayout container in it by id.
 * bind does no inflation.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.lanlador.call.dialer.R;

/** Binding of R.layout.dialog_select_groups (GroupSelectionDialog). */
public final class DialogSelectGroupsBinding {
    public final View root;
    public final LinearLayout dialogGroupsHolder;

    private DialogSelectGroupsBinding(View root) {
        this.root = root;
        // The resource id is dialog_groups_holder, with underscores. If the view lacks that id,
        // the field is null.
        dialogGroupsHolder = root.findViewById(R.id.dialog_groups_holder);
    }

    public static DialogSelectGroupsBinding bind(View view) {
        return new DialogSelectGroupsBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
