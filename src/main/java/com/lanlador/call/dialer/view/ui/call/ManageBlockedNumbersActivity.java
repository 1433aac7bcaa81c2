/*
 * Shows the system's blocked numbers as rows rebuilt from a fresh query each time. That happens on
 * create and after every save in AddBlockedNumberDialog, through onSaved.
 */
package com.lanlador.call.dialer.view.ui.call;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.BlockedNumberContract;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;

import com.lanlador.call.dialer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.AddBlockedNumberDialog;
import unnamed.BlockedNumber;
import unnamed.DialerBaseActivity;

/**
 * Lists the system's blocked numbers; add and edit go through AddBlockedNumberDialog, unblock
 * through the row's unblock button.
 */
public final class ManageBlockedNumbersActivity extends DialerBaseActivity {
    /**
     * Passed to every dialog so that a save refreshes the list; it returns Unit because it is a
     * Kotlin function type.
     */
    public final Function0<Unit> onSaved = () -> {
        updateBlockedNumbers();
        return Unit.INSTANCE;
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_blocked_numbers);
        findViewById(R.id.addBlockedNumber).setOnClickListener(view -> new AddBlockedNumberDialog(this, null, onSaved));
        updateBlockedNumbers();
    }

    public void updateBlockedNumbers() {
        LinearLayout list = findViewById(R.id.blockedNumbersList);
        // Old rows are dropped first, so a refresh never shows a number twice.
        list.removeAllViews();
        BlockedNumberActions actions = new BlockedNumberActions(this);
        String[] projection = {BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER};
        // Only the original number column is read. A null cursor gives no rows, and
        // try-with-resources skips closing a null resource.
        try (Cursor cursor = getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI, projection, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                list.addView(actions.createRow(list, new BlockedNumber(cursor.getString(0))));
            }
        }
        // The empty-state text shows exactly when the query produced no rows.
        findViewById(R.id.noBlockedNumbers).setVisibility(list.getChildCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void handleDialerResult(ActivityResult result) {
    }
}
