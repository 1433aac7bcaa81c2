package unnamed;

import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.lanlador.call.dialer.databinding.FragmentDialBinding;
import com.lanlador.call.dialer.view.layout.CustomKeyBoard;

import kotlin.jvm.internal.Intrinsics;

public final class DisplayValueObserver implements Observer<Object> {
    public final FragmentDialBinding host;
    public final DialFragment owner;

    public DisplayValueObserver(FragmentDialBinding binding, DialFragment dialFragment) {
        this.host = binding;
        this.owner = dialFragment;
    }

    /**
     * Copies a non-null emitted string into the keyboard's edit field, then clears the source.
     */
    @Override
    public final void onChanged(Object t) {
        FragmentDialBinding this_run = this.host;
        DialFragment fragment = this.owner;
        String it = (String) t;
        DialFragment defaultFragment = DialFragment.NULL_INSTANCE;
        Intrinsics.checkNotNullParameter(this_run, "$this_run");
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // null is ignored, which also covers the null this observer writes back below.
        if (it != null) {
            EditText editText = ((CustomKeyBoard) this_run.keyboard).getEditText();
            if (editText != null) {
                editText.setText(it, TextView.BufferType.EDITABLE);
            }
            EditText editText2 = ((CustomKeyBoard) this_run.keyboard).getEditText();
            if (editText2 != null) {
                Intrinsics.checkNotNullParameter(editText2, "<this>");
                CharSequence text = editText2.getText();
                Intrinsics.checkNotNullExpressionValue(text, "this.text");
                // The cursor is moved only when there is text, putting it after the last
                // character.
                if (text.length() > 0) {
                    editText2.setSelection(editText2.getText().length());
                }
            }
            // Resetting to null consumes the value so it is applied once; the null it emits is
            // skipped above.
            fragment.inputNumber.setValue(null);
        }
    }
}
