/*
 * Holds the keyguard manager, the activity and the input method manager together, so one object
 * carries all three into the call screen's code. All fields are final and set once in the
 * constructor.
 */
package unnamed;

import android.app.Activity;
import android.app.KeyguardManager;
import android.view.inputmethod.InputMethodManager;

/** The lock-screen and keyboard services the call screen is given. */
public final class KeyguardHelper {
    public final KeyguardManager keyguardManager;
    public final Activity activity;
    public final InputMethodManager inputMethodManager;

    public KeyguardHelper(KeyguardManager keyguardManager, Activity activity, InputMethodManager inputMethodManager) {
        this.keyguardManager = keyguardManager;
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
    }
}
