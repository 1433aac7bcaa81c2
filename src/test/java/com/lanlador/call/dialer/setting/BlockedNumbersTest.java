/*
 * Drives the blocked-numbers management screen through its add, edit and unblock dialogs and
 * checks every step against the content provider registered for the blocked-number authority. Each
 * step clicks the control that opens a dialog, then fills or confirms the newest dialog and idles
 * the main looper so the screen's posted work finishes before the assertions run. The steps depend
 * on each other: the edit reuses the single row the add created, and the unblock removes that
 * edited row.
 */
package com.lanlador.call.dialer.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Looper;
import android.provider.BlockedNumberContract;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.android.providers.blockednumber.BlockedNumberProvider;
import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.view.ui.call.ManageBlockedNumbersActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Blocked numbers screen (job 19): add, edit and unblock reach the provider. */
@RunWith(RobolectricTestRunner.class)
public class BlockedNumbersTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void enterAndConfirm(String number) {
        // Takes whichever dialog was shown last, so it must come right after the click that opened
        // the add or edit dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = dialog.findViewById(R.id.addBlockedNumberEdittext);
        field.setText(number);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private List<String> blocked() {
        List<String> numbers = new ArrayList<>();
        // Reads the stored numbers straight from the provider, so the assertions check what was
        // saved rather than what the list shows; with one projected column, index 0 is the
        // original number.
        try (Cursor cursor = app.getContentResolver().query(BlockedNumberContract.BlockedNumbers.CONTENT_URI,
                new String[]{BlockedNumberContract.BlockedNumbers.COLUMN_ORIGINAL_NUMBER}, null, null, null)) {
            while (cursor.moveToNext()) {
                numbers.add(cursor.getString(0));
            }
        }
        return numbers;
    }

    @Test
    public void addEditAndUnblockReachTheProvider() {
        // Registered before the activity is built so that any query the screen makes while
        // starting already reaches this provider.
        Robolectric.setupContentProvider(BlockedNumberProvider.class, BlockedNumberContract.AUTHORITY);
        ManageBlockedNumbersActivity activity = Robolectric.buildActivity(ManageBlockedNumbersActivity.class).setup().get();
        LinearLayout list = activity.findViewById(R.id.blockedNumbersList);

        activity.findViewById(R.id.addBlockedNumber).performClick();
        enterAndConfirm("555");
        assertEquals(List.of("555"), blocked());
        assertEquals(1, list.getChildCount());

        list.getChildAt(0).performClick();
        enterAndConfirm("666");
        // Exactly "666" shows the edit replaced the old entry; a list holding both 555 and 666
        // would fail here.
        assertEquals(List.of("666"), blocked());

        // Unblock asks for confirmation first; only its positive button, followed by idle(),
        // removes the number and the row.
        list.getChildAt(0).findViewById(R.id.unblockButton).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(List.of(), blocked());
        assertEquals(0, list.getChildCount());
    }
}
