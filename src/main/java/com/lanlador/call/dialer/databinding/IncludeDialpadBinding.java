/*
 * Finds the dial pad's views by id once, from a root that is already inflated, and keeps them as
 * final fields. Callers get it through bind and then use the input field, the twelve keys and the
 * delete and close buttons directly.
 */
package com.lanlador.call.dialer.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import com.google.android.material.button.MaterialButton;
import com.lanlador.call.dialer.R;

/** Binding of R.layout.include_dialpad (a merge inside CustomKeyBoard). Each key carries its character as tag. */
public final class IncludeDialpadBinding {
    public final View root;
    public final EditText dialpadInput;
    public final MaterialButton dialpadKey1, dialpadKey2, dialpadKey3, dialpadKey4, dialpadKey5, dialpadKey6,
            dialpadKey7, dialpadKey8, dialpadKey9, dialpadKey10, dialpadKey11, dialpadKey12;
    public final ImageButton dialpadDelete;
    public final ImageButton dialpadClose;

    /**
     * Each findViewById searches the whole subtree under root. An id that is absent leaves its
     * field null instead of failing here, so a missing view only shows up when a caller uses that
     * field.
     */
    private IncludeDialpadBinding(View root) {
        this.root = root;
        dialpadInput = root.findViewById(R.id.dialpadInput);
        dialpadKey1 = root.findViewById(R.id.dialpadKey1);
        dialpadKey2 = root.findViewById(R.id.dialpadKey2);
        dialpadKey3 = root.findViewById(R.id.dialpadKey3);
        dialpadKey4 = root.findViewById(R.id.dialpadKey4);
        dialpadKey5 = root.findViewById(R.id.dialpadKey5);
        dialpadKey6 = root.findViewById(R.id.dialpadKey6);
        dialpadKey7 = root.findViewById(R.id.dialpadKey7);
        dialpadKey8 = root.findViewById(R.id.dialpadKey8);
        dialpadKey9 = root.findViewById(R.id.dialpadKey9);
        dialpadKey10 = root.findViewById(R.id.dialpadKey10);
        dialpadKey11 = root.findViewById(R.id.dialpadKey11);
        dialpadKey12 = root.findViewById(R.id.dialpadKey12);
        dialpadDelete = root.findViewById(R.id.dialpadDelete);
        dialpadClose = root.findViewById(R.id.dialpadClose);
    }

    /**
     * Inflates nothing: the view passed in must already hold the dial pad layout.
     */
    public static IncludeDialpadBinding bind(View view) {
        return new IncludeDialpadBinding(view);
    }

    public View getRoot() {
        return root;
    }
}
