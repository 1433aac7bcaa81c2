/*
 * Wraps one inflated editor row and finds its three views once, so the editor uses these fields
 * instead of repeated lookups. The four bind methods choose the holder class for each row layout,
 * and every layout passed in must carry row_value, row_type and row_remove.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlador.call.dialer.R;

/**
 * One editable row of the contact editor (item_edit_phone_number / _email / _address / _im): the
 * value field, the type button and the remove button. E-mail rows are plain holders; phone,
 * address and IM rows have their own subtypes so each row kind gets its own remove listener.
 */
public class ContactRowHolder {
    public final View root;
    public final EditText valueField;
    public final TextView typeButton;
    public final ImageView removeButton;

    /**
     * findViewById returns null for an id the view lacks, so a layout missing one of these ids
     * leaves that field null.
     */
    public ContactRowHolder(View root) {
        this.root = root;
        this.valueField = root.findViewById(R.id.row_value);
        this.typeButton = root.findViewById(R.id.row_type);
        this.removeButton = root.findViewById(R.id.row_remove);
    }

    public final View root() {
        return root;
    }

    public static ContactEntry bindPhoneNumber(View view) {
        return new ContactEntry(view);
    }

    public static ContactRowHolder bindEmail(View view) {
        return new ContactRowHolder(view);
    }

    public static ContactRow bindAddress(View view) {
        return new ContactRow(view);
    }

    public static FieldRowBinding bindIm(View view) {
        return new FieldRowBinding(view);
    }
}
