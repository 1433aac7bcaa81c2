/*
 * Brings up the keyboard for a text field in a dialog. It sets the dialog window's soft input mode
 * to always visible, focuses the field, and registers a task through ViewVisibility.onGlobalLayout
 * that moves the caret to the end of the text.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SoftInputHelper {

    public static final void showSoftKeyboard(AlertDialog dialog, EditText editText) {
        Window window = dialog.getWindow();
        // The dialog must have a window; a null window throws here.
        Intrinsics.checkNotNull(window);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        editText.requestFocus();
        final class MoveCursorToEnd extends Lambda implements Function0 {
            public MoveCursorToEnd() {
                super(0);
            }

            @Override
            public Object invoke() {
                EditText input = editText;
                // A selection at the text length puts the caret after the last character; for
                // "hello" the index is 5.
                input.setSelection(input.getText().toString().length());
                return Unit.INSTANCE;
            }
        }
        ViewVisibility.onGlobalLayout(editText, new MoveCursorToEnd());
    }
}
