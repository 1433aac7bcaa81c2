/*
 * Follow-up passed to BlockCallsTask as its third argument. invoke posts a BlockedToast through
 * Dispatcher.runOnMainThread, then reloads the fragment's calls with its current search text and
 * filter type.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import unnamed.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BlockNumberTask extends Lambda implements Function0 {

    public final RecentFragment fragment;

    public BlockNumberTask(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }

    @Override
    public Object invoke() {
        Dispatcher.runOnMainThread(new BlockedToast(this.fragment));
        fragment.loadCalls(fragment.searchText, fragment.callFilterType, false);

        return Unit.INSTANCE;
    }
}
