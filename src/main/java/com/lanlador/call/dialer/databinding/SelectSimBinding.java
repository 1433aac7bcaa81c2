/*
 * Holds the SIM picker dialog's views: a label, a radio group for the choices and a remember
 * checkbox inside a holder. The caller supplies these views, and the constructor stores them.
 */
package com.lanlador.call.dialer.databinding;

import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;

/** Binding of R.layout.dialog_select_sim. */
public final class SelectSimBinding {
    public final LinearLayout root;
    public final LinearLayout simHolder;
    public final MaterialTextView selectSimLabel;
    /**
     * A RadioGroup keeps at most one child RadioButton checked, so the SIM choices added to it
     * exclude each other.
     */
    public final RadioGroup selectSimRadioGroup;
    public final MaterialCheckBox selectSimRemember;

    public SelectSimBinding(LinearLayout root, LinearLayout simHolder, MaterialTextView selectSimLabel,
                            RadioGroup selectSimRadioGroup, MaterialCheckBox selectSimRemember) {
        this.root = root;
        this.simHolder = simHolder;
        this.selectSimLabel = selectSimLabel;
        this.selectSimRadioGroup = selectSimRadioGroup;
        this.selectSimRemember = selectSimRemember;
    }

    public LinearLayout getRoot() {
        return root;
    }
}
