/*
 * Looks up the three child views of one event row once, so callers read them as fields instead of
 * repeating findViewById.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlador.call.dialer.R;

/** An event row of the contact editor (item_event): the date field, its type and remove button. */
public final class EventRowHolder {
    public final View root;
    public final AppCompatTextView eventField;
    public final TextView typeButton;
    public final ImageView removeButton;

    private EventRowHolder(View root) {
        this.root = root;
        // The field is typed AppCompatTextView, so row_value has to be that view or a subclass, or
        // this assignment throws ClassCastException.
        this.eventField = root.findViewById(R.id.row_value);
        this.typeButton = root.findViewById(R.id.row_type);
        this.removeButton = root.findViewById(R.id.row_remove);
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static EventRowHolder bind(View view) {
        return new EventRowHolder(view);
    }

    public View root() {
        return root;
    }
}
