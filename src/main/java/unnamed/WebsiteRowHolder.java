/*
 * Holder for an inflated website row. bind looks up the value field and the remove button once by
 * id, so callers can reuse them without searching again.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lanlador.call.dialer.R;

/** A website row of the contact editor (item_edit_website): the address field and remove button. */
public final class WebsiteRowHolder {
    public final View root;
    public final EditText valueField;
    public final ImageView removeButton;

    private WebsiteRowHolder(View root) {
        this.root = root;
        // findViewById returns null when the row layout lacks the id, leaving the field null.
        this.valueField = root.findViewById(R.id.row_value);
        this.removeButton = root.findViewById(R.id.row_remove);
    }

    public static WebsiteRowHolder bind(View view) {
        return new WebsiteRowHolder(view);
    }

    public View root() {
        return root;
    }
}
