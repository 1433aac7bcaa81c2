/*
 * Handles an activity result for the draw-overlay page. It always clears the activity's
 * backPressEnabled flag. For any result code other than RESULT_OK, it restores the page's starting
 * look: the hint is hidden, the set-as button and group are shown, and the example switch is
 * unchecked and hidden.
 */
package com.lanlador.call.dialer.view.ui;

import android.app.Activity;
import android.view.View;

import androidx.activity.result.ActivityResult;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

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
        // Cleared for every result code, RESULT_OK included.
        this.activity.backPressEnabled = false;
        if (it.getResultCode() != Activity.RESULT_OK) {
            this.binding.txtHintForDisplayOverlay.setVisibility(View.GONE);
            this.binding.btnSetAs.setVisibility(View.VISIBLE);
            this.binding.groupExceptSwitch.setVisibility(View.VISIBLE);
            // The switch is unchecked before it is hidden. INVISIBLE keeps its space in the
            // layout, unlike the GONE used for the hint.
            this.binding.switchExampleDisplayOverlay.setChecked(false);
            this.binding.switchExampleDisplayOverlay.setVisibility(View.INVISIBLE);
        }
        return Unit.INSTANCE;
    }
}
