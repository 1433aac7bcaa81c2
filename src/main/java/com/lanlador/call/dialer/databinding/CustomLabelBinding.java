/*
 * Inflates the custom label dialog and finds its single text input by id. The returned root is not
 * attached to any parent, so the caller must place it itself.
 */
package com.lanlador.call.dialer.databinding;

import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.textfield.TextInputEditText;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.dialog_custom_label (CustomLabelDialog). */
public final class CustomLabelBinding {
    public final View root;
    public final TextInputEditText customLabelEdittext;

    private CustomLabelBinding(View root) {
        this.root = root;
        // The resource id is custom_label_edittext, with underscores, while the field name is
        // camel case. A missing id leaves the field null.
        this.customLabelEdittext = root.findViewById(R.id.custom_label_edittext);
    }

    public static CustomLabelBinding inflate(LayoutInflater inflater) {
        return new CustomLabelBinding(inflater.inflate(R.layout.dialog_custom_label, null, false));
    }

    public View getRoot() {
        return root;
    }
}
