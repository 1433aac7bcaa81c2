/*
 * Long-press actions for two dial pad keys, chosen by kind, acting on the keyboard's EditText.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.lanlador.call.dialer.view.layout.CustomKeyBoard;

/**
 * Long press on a dial pad key: kind 0 (the '0' key) types '+' at the cursor, kind 1 (delete)
 * clears the number.
 */
public final class KeyLongClickListener implements View.OnLongClickListener {
    public final CustomKeyBoard keyBoard;
    public final int kind;

    public KeyLongClickListener(CustomKeyBoard customKeyBoard, int kind) {
        this.keyBoard = customKeyBoard;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        EditText editText = keyBoard.getEditText();
        if (editText == null) {
            // Returning false leaves the long press unhandled when no field is attached.
            return false;
        }
        if (kind == 0) {
            // A selection index is -1 when the field has no cursor; clamping to 0 puts '+' at the
            // start.
            int start = Math.max(editText.getSelectionStart(), 0);
            int end = Math.max(editText.getSelectionEnd(), 0);
            // min and max put a backwards selection in order; selected text is replaced, e.g.
            // selection 2..5 in "1234567" gives "12+67".
            editText.getText().replace(Math.min(start, end), Math.max(start, end), "+");
        } else {
            editText.getText().clear();
        }
        return true;
    }
}
