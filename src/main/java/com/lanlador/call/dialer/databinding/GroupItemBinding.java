/*
 * Inflates one group row and finds its name text and menu button by id.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.item_group (one row of GroupsAdapter). */
public final class GroupItemBinding {
    public final View root;
    public final TextView groupName;
    public final MaterialButton menuIcon;

    private GroupItemBinding(View root) {
        this.root = root;
        groupName = root.findViewById(R.id.groupName);
        menuIcon = root.findViewById(R.id.menuIcon);
    }

    /**
     * With attach true, inflate returns parent, so root becomes the parent and the lookups search
     * the parent's whole tree. With attach false, root is the new row alone.
     */
    public static GroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        return new GroupItemBinding(inflater.inflate(R.layout.item_group, parent, attach));
    }

    public View getRoot() {
        return root;
    }
}
