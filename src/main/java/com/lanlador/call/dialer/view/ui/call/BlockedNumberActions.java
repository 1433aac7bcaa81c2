/*
 * Builds one list row per blocked number for ManageBlockedNumbersActivity and wires the row's two
 * click targets, both tied to the owning activity.
 */
package com.lanlador.call.dialer.view.ui.call;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlador.call.dialer.R;

import unnamed.AddBlockedNumberDialog;
import unnamed.BlockedNumber;
import unnamed.ClickHandler5;

/**
 * Row actions of the blocked-number list: a tap edits the number, the unblock button asks to
 * unblock it (ClickHandler5 kind 0).
 */
public final class BlockedNumberActions {
    public final ManageBlockedNumbersActivity activity;

    public BlockedNumberActions(ManageBlockedNumbersActivity activity) {
        this.activity = activity;
    }

    public View createRow(ViewGroup parent, BlockedNumber blockedNumber) {
        // Inflated with attachToRoot false, so the caller adds the row itself.
        View row = activity.getLayoutInflater().inflate(R.layout.item_blocked_number, parent, false);
        ((TextView) row.findViewById(R.id.blockedNumber)).setText(blockedNumber.number);
        // The dialog gets the activity's onSaved, which rebuilds the whole list once the edit is
        // saved.
        row.setOnClickListener(view -> new AddBlockedNumberDialog(activity, blockedNumber, activity.onSaved));
        row.findViewById(R.id.unblockButton).setOnClickListener(new ClickHandler5(this, blockedNumber));
        return row;
    }
}
