/*
 * Shows the short contact_blocked toast in the fragment's context; BlockNumberTask posts it
 * through Dispatcher.runOnMainThread.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import android.widget.Toast;

import com.lanlador.call.dialer.R;

import unnamed.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BlockedToast extends Lambda implements Function0 {

    public final RecentFragment fragment;

    public BlockedToast(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }

    @Override
    public Object invoke() {
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // this runs.
        Dispatcher.toast(fragment.requireContext(), R.string.contact_blocked, Toast.LENGTH_SHORT, 2);
        return Unit.INSTANCE;
    }
}
