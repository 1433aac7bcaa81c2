package com.lanlador.call.dialer.view.ui;

import androidx.transition.Transition;

import com.lanlador.call.dialer.databinding.PermissionDrawOverlayBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import unnamed.DelayTimer;
import unnamed.DelayTimers;
import unnamed.PermissionGrantListener;
import unnamed.UiUpdateConsumer;

/**
 * When the overlay page's transition ends, runs two timers on the adapter's host activity: at once
 * the example switch is checked, after 1 s the system setting opens.
 */
public final class PermissionSetupCallback extends Lambda<Unit> implements Function1<Transition, Unit> {

    public final PermissionDrawOverlayBinding binding;
    public final AskDefaultPermissionActivity.PermissionPagerAdapter adapter;
    public final AskDefaultPermissionActivity activity;

    public PermissionSetupCallback(AskDefaultPermissionActivity.PermissionPagerAdapter adapter, PermissionDrawOverlayBinding overlayBinding, AskDefaultPermissionActivity askDefaultPermissionActivity) {
        super(1);
        this.adapter = adapter;
        this.binding = overlayBinding;
        this.activity = askDefaultPermissionActivity;
    }

    @Override
    public Unit invoke(Transition it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Timer 0 hands its outcome to a UiUpdateConsumer over this page's binding.
        DelayTimer firstTimer = new DelayTimer();
        firstTimer.setDelay(0L);
        // The host is read from the adapter, not from the activity field.
        DelayTimers.start(firstTimer, adapter.activity, new UiUpdateConsumer(this.binding));
        // Timer 1 always goes out second. Its PermissionGrantListener holds both the activity
        // and the page binding.
        DelayTimer secondTimer = new DelayTimer();
        secondTimer.setDelay(1L);
        DelayTimers.start(secondTimer, adapter.activity, new PermissionGrantListener(this.activity, this.binding));
        return Unit.INSTANCE;
    }
}
