/*
 * Inflates the add-blocked-number dialog without a parent and finds its one text input by id. That
 * input is the only view kept besides the root.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;

/**
 * Views of dialog_add_blocked_number.
 */
public final class DialogAddBlockedNumberBinding {
    /**
     * Named rootView here, where most other bindings use root. getRoot returns it.
     */
    public final View rootView;
    public final TextInputEditText addBlockedNumberEdittext;

    private DialogAddBlockedNumberBinding(View rootView) {
        this.rootView = rootView;
        this.addBlockedNumberEdittext = rootView.findViewById(R.id.addBlockedNumberEdittext);
    }

    public static DialogAddBlockedNumberBinding inflate(LayoutInflater inflater) {
        return new DialogAddBlockedNumberBinding(inflater.inflate(R.layout.dialog_add_blocked_number, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
