/*
 * Adds nothing to ContactRowHolder; it only gives the IM row a type of its own.
 */
package unnamed;

import android.view.View;

/** An IM row of the contact editor. */
public final class FieldRowBinding extends ContactRowHolder {
    public FieldRowBinding(View root) {
        super(root);
    }
}
