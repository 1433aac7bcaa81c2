/*
 * Passes the number to PreferencesHelper.removeBlockedNumber, then posts an UnblockedToast through
 * Dispatcher.runOnMainThread. It then reloads the fragment's calls with its current search text
 * and filter type.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import unnamed.Dispatcher;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.PreferencesHelper;
import kotlin.Unit;

public final class UnblockNumberTask extends Lambda implements Function0 {

    public final RecentFragment fragment;

    public final String number;

    public UnblockNumberTask(RecentFragment recentFragment, String number) {
        super(0);
        this.fragment = recentFragment;
        this.number = number;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment was detached before this ran, and the toast and
        // reload are then skipped.
        PreferencesHelper.removeBlockedNumber(fragment.requireActivity(), number);
        Dispatcher.runOnMainThread(new UnblockedToast(this.fragment));
        fragment.loadCalls(fragment.searchText, fragment.callFilterType, false);
        return Unit.INSTANCE;
    }
}
