/*
 * A phone-number editor row holder; all its views come from ContactRowHolder.
 */
package unnamed;

import android.view.View;

/** A phone-number row of the contact editor. */
public final class ContactEntry extends ContactRowHolder {
    public ContactEntry(View root) {
        super(root);
    }
}
