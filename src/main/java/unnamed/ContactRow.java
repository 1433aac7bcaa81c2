/*
 * An address editor row holder; its views come from ContactRowHolder.
 */
package unnamed;

import android.view.View;

/** An address row of the contact editor. */
public final class ContactRow extends ContactRowHolder {
    public ContactRow(View root) {
        super(root);
    }
}
