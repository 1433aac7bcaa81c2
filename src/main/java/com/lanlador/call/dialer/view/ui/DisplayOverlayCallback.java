package com.lanlador.call.dialer.view.ui;

import androidx.constraintlayout.widget.Group;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.activity.result.ActivityResult;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Result callback for page 2; it updates that page's views through the binding.
 */
public final class DisplayOverlayCallback extends Lambda<Unit> implements Function1<ActivityResult, Unit> {
    public final AskDefaultPermissionActivity activity;
    public final PermissionDrawOverlayBinding binding;

    public DisplayOverlayCallback(AskDefaultPermissionActivity askDefaultPermissionActivity, PermissionDrawOverlayBinding overlayBinding) {
        super(1);
        this.activity = askDefaultPermissionActivity;
        this.binding = overlayBinding;
    }

    @Override
    public Unit invoke(ActivityResult it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Cleared on every result, whatever the value.
        this.activity.backPressEnabled = false;
        // For any value but -1, page 2 goes back to its starting state: hint hidden, button and
        // group shown, switch unchecked and INVISIBLE so it keeps its layout space.
        if (it.getResultCode() != -1) {
            ((MaterialTextView) this.binding.txtHintForDisplayOverlay).setVisibility(8);
            ((MaterialButton) this.binding.btnSetAs).setVisibility(0);
            ((Group) this.binding.groupExceptSwitch).setVisibility(0);
            ((SwitchMaterial) this.binding.switchExampleDisplayOverlay).setChecked(false);
            ((SwitchMaterial) this.binding.switchExampleDisplayOverlay).setVisibility(4);
        }
        return Unit.INSTANCE;
    }
}
