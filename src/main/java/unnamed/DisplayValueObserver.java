/*
 * Pushes a phone number string from an observed value into the dial keyboard's text field, then
 * clears the fragment's pending input. Each non-null value replaces the field's text and moves the
 * cursor to its end, and the source value is reset to null afterwards so the same number is
 * applied once. A null value leaves the field as it is.
 */
package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lanlador.call.dialer.databinding.FragmentDialBinding;


import kotlin.jvm.internal.Intrinsics;

public final class DisplayValueObserver implements Observer<Object> {
    public final FragmentDialBinding host;
    public final DialFragment owner;

    public DisplayValueObserver(FragmentDialBinding binding, DialFragment dialFragment) {
        this.host = binding;
        this.owner = dialFragment;
    }

    @Override
    public final void onChanged(Object value) {
        FragmentDialBinding binding = this.host;
        DialFragment fragment = this.owner;
        // The cast assumes every emitted value is a String or null; any other type throws
        // ClassCastException.
        String number = (String) value;
        Intrinsics.checkNotNullParameter(binding, "$this_run");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (number != null) {
            EditText editText = binding.keyboard.getEditText();
            if (editText != null) {
                editText.setText(number, TextView.BufferType.EDITABLE);
            }
            // The edit text is fetched again so the cursor is placed on whatever field holds the
            // text just written.
            EditText field = binding.keyboard.getEditText();
            if (field != null) {
                Intrinsics.checkNotNullParameter(field, "<this>");
                CharSequence text = field.getText();
                Intrinsics.checkNotNullExpressionValue(text, "this.text");
                // Selection is only moved for non-empty text; for "555" the cursor lands at index
                // 3, after the last digit.
                if (text.length() > 0) {
                    field.setSelection(field.getText().length());
                }
            }
            // Resetting to null marks the number as consumed; a null delivery takes the outer
            // branch's no-op path.
            fragment.inputNumber.setValue(null);
        }
    }
}
