/*
 * Confirmation callback for unblocking a number, built by RecentCallActions for calls of
 * BLOCKED_TYPE. invoke hands an UnblockNumberTask, holding the fragment and the number, to
 * Dispatcher.runInBackground and returns Unit.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import unnamed.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnblockConfirm extends Lambda implements Function0 {

    public final RecentFragment fragment;

    public final String number;

    public UnblockConfirm(RecentFragment recentFragment, String number) {
        super(0);
        this.fragment = recentFragment;
        this.number = number;
    }

    @Override
    public Object invoke() {
        Dispatcher.runInBackground(new UnblockNumberTask(fragment, number));
        return Unit.INSTANCE;
    }
}
