/*
 * Holds the views of one contact-selection row as final fields, so an adapter can reach them
 * without repeated lookups. Unlike the bind-style bindings here, it looks nothing up itself.
 * Whoever builds it must pass every view, and the constructor stores each one as given, null or
 * not.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/** Binding of R.layout.holder_select_contact (a ContactsAdapter row), built by ContactsAdapter. */
public final class HolderSelectContactBinding {
    public final FrameLayout root;
    public final SwitchMaterial contactCheckbox;
    public final FrameLayout contactFrame;
    public final RelativeLayout contactHolder;
    public final TextView contactName;
    public final TextView contactNumber;
    public final ImageView contactTmb;

    /**
     * Stores the arguments unchanged; nothing checks that they come from the same inflated row.
     */
    public HolderSelectContactBinding(FrameLayout root, SwitchMaterial contactCheckbox, FrameLayout contactFrame,
                                      RelativeLayout contactHolder, TextView contactName, TextView contactNumber,
                                      ImageView contactTmb) {
        this.root = root;
        this.contactCheckbox = contactCheckbox;
        this.contactFrame = contactFrame;
        this.contactHolder = contactHolder;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
        this.contactTmb = contactTmb;
    }

    public View getRoot() {
        return root;
    }
}
