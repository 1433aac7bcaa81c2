/*
 * Holds one shared do-nothing button listener; the private constructor stops anyone making
 * instances.
 */
package unnamed;

import android.content.DialogInterface;

/** Dialog button listeners with no action of their own (the dialog just closes). */
public final class DialogListeners {
    public static final DialogInterface.OnClickListener NO_OP = (dialog, which) -> {
    };

    private DialogListeners() {
    }
}
