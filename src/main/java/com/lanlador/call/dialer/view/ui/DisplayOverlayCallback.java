package com.lanlador.call.dialer.view.ui;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import unnamed.FunctionBase;
import unnamed.OverlayBinding;
import unnamed.f1;
import unnamed.k50;
import unnamed.nq5;
import unnamed.ye1;

/**
 * Result callback for page 2; it updates that page's views through the binding.
 */
public final class DisplayOverlayCallback extends FunctionBase implements k50 {
    public final AskDefaultPermissionActivity activity;
    public final OverlayBinding binding;

    public DisplayOverlayCallback(AskDefaultPermissionActivity askDefaultPermissionActivity, OverlayBinding overlayBinding) {
        super(1);
        this.activity = askDefaultPermissionActivity;
        this.binding = overlayBinding;
    }

    @Override
    public Object i(Object p1) {
        f1 it = (f1) p1;
        nq5.f(it, "it");
        // Cleared on every result, whatever the value.
        this.activity.backPressEnabled = false;
        // For any value but -1, page 2 goes back to its starting state: hint hidden, button and
        // group shown, switch unchecked and INVISIBLE so it keeps its layout space.
        if (it.p != -1) {
            ((MaterialTextView) this.binding.hintText).setVisibility(8);
            ((MaterialButton) this.binding.actionButton).setVisibility(0);
            ((Group) this.binding.groupExceptSwitch).setVisibility(0);
            ((SwitchMaterial) this.binding.exampleSwitch).setChecked(false);
            ((SwitchMaterial) this.binding.exampleSwitch).setVisibility(4);
        }
        return ye1.a;
    }
}
