/*
 * Wraps a quick-action panel that is already inflated and finds its nine action buttons by id
 * once. Callers then attach click handlers through the fields instead of looking the buttons up
 * again.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.include_quick_action (quick actions on a number: dial pad and recent rows). */
public final class QuickActionBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnAddContact;
    public final MaterialButton btnBlock;
    public final MaterialButton btnDelete;
    public final MaterialButton btnDetails;
    public final MaterialButton btnMessage;
    public final MaterialButton btnShare;
    public final MaterialButton btnVideoCall;
    public final MaterialButton btnWhatsapp;
    public final MaterialButton btnWhatsappBusiness;

    /**
     * Each lookup searches the panel's subtree. A button whose id is missing stays null, so a
     * caller that touches it then fails with NullPointerException.
     */
    private QuickActionBinding(ConstraintLayout root) {
        this.root = root;
        this.btnAddContact = root.findViewById(R.id.btnAddContact);
        this.btnBlock = root.findViewById(R.id.btnBlock);
        this.btnDelete = root.findViewById(R.id.btnDelete);
        this.btnDetails = root.findViewById(R.id.btnDetails);
        this.btnMessage = root.findViewById(R.id.btnMessage);
        this.btnShare = root.findViewById(R.id.btnShare);
        this.btnVideoCall = root.findViewById(R.id.btnVideoCall);
        this.btnWhatsapp = root.findViewById(R.id.btnWhatsapp);
        this.btnWhatsappBusiness = root.findViewById(R.id.btnWhatsappBusiness);
    }

    /**
     * The cast requires the given view to be the panel's ConstraintLayout root. Passing a parent,
     * or a view of any other type, throws ClassCastException.
     */
    public static QuickActionBinding bind(View view) {
        return new QuickActionBinding((ConstraintLayout) view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
