/*
 * Runs when the delete confirmation for one recent row answers. On true it collects the row's call
 * id and the ids of its grouped calls, deletes them in the background and then reloads the
 * fragment's calls.
 */
package com.lanlador.call.dialer.view.ui.fragments;

import java.util.ArrayList;

import unnamed.CallLogViewModel;
import unnamed.Dispatcher;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.RecentCall;
import unnamed.RecentDeleteTask;
import kotlin.Unit;

/**
 * Handles the delete-confirmation result for one recent row: its call and the calls grouped in it.
 */
public final class RecentDeleteConfirm extends Lambda implements Function1 {
    public final RecentCall recentItem;
    public final RecentFragment fragment;

    public RecentDeleteConfirm(RecentCall recentItem, RecentFragment recentFragment) {
        super(1);
        this.recentItem = recentItem;
        this.fragment = recentFragment;
    }

    @Override
    public Object invoke(Object allow) {
        // The argument is cast straight to Boolean; false leaves everything as it is.
        if ((Boolean) allow) {
            ArrayList<Integer> ids = new ArrayList<>();
            // The row's own id comes first: a row with callId 7 grouping calls 5 and 3 gives [7,
            // 5, 3].
            ids.add(Integer.valueOf(this.recentItem.callId));
            // A grouped row stands for its grouped calls too.
            for (RecentCall groupedCall : this.recentItem.groupedCalls) {
                ids.add(Integer.valueOf(groupedCall.callId));
            }
            CallLogViewModel callLogViewModel = this.fragment.getCallLogViewModel();
            // Without a view model nothing is deleted and no reload is queued.
            if (callLogViewModel != null) {
                RecentReloadTask reloadTask = new RecentReloadTask(this.fragment);
                Dispatcher.runInBackground(new RecentDeleteTask(ids, reloadTask, callLogViewModel));
            }
        }
        return Unit.INSTANCE;
    }
}
