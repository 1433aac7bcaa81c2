package com.lanlador.call.dialer.view.ui.fragments;

import com.lanlador.call.dialer.R;

import unnamed.DialerBaseActivity;
import unnamed.PreferencesHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.RecentCall;
import kotlin.Unit;

/**
 * Runs when the delete dialog is confirmed; the entry and fragment travel on to
 * RecentDeleteConfirm.
 */
public final class DeleteCallLogConfirm extends Lambda implements Function0 {

    public final RecentFragment fragment;

    public final RecentCall recentItem;

    public DeleteCallLogConfirm(RecentFragment recentFragment, RecentCall recentCall) {
        super(0);
        this.fragment = recentFragment;
        this.recentItem = recentCall;
    }

    @Override
    public Object invoke() {
        DialerBaseActivity activity = this.fragment.getBaseActivity();
        // Without a dialer activity the confirmation does nothing; otherwise requestPermission gets
        // the rationale text and the callback.
        if (activity != null) {
            activity.requestPermission(PreferencesHelper.PERMISSION_WRITE_CALL_LOG, R.string.ask_permission_delete_calllog, true, new RecentDeleteConfirm(this.recentItem, this.fragment));
        }
        return Unit.INSTANCE;
    }
}
