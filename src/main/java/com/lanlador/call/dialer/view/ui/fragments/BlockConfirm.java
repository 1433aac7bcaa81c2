/*
 * Confirmation callback for blocking one recent call. invoke wraps the stored entry in a
 * one-element array and builds a BlockCallsTask with the fragment and a BlockNumberTask. It hands
 * that task to Dispatcher.runInBackground and returns Unit at once.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import unnamed.BlockCallsTask;
import unnamed.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RecentCall;
import kotlin.Unit;

public final class BlockConfirm extends Lambda implements Function0 {
    public final RecentFragment fragment;
    public final RecentCall recentItem;

    public BlockConfirm(RecentFragment recentFragment, RecentCall recentCall) {
        super(0);
        this.fragment = recentFragment;
        this.recentItem = recentCall;
    }

    @Override
    public Object invoke() {
        Dispatcher.runInBackground(new BlockCallsTask(new RecentCall[]{this.recentItem}, fragment, new BlockNumberTask(fragment)));
        return Unit.INSTANCE;
    }
}
