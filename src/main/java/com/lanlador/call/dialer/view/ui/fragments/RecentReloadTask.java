package com.lanlador.call.dialer.view.ui.fragments;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Reloads calls using the fragment's searchText and callFilterType as they are when the task
 * runs, not when it was created.
 */
public final class RecentReloadTask extends Lambda implements Function0 {
    public final RecentFragment fragment;

    public RecentReloadTask(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }

    @Override
    public Object invoke() {
        fragment.loadCalls(fragment.searchText, fragment.callFilterType, false);
        return Unit.INSTANCE;
    }

}
