/*
 * Sits on MainActivity's back dispatcher and turns a dispatched back press into a call to the
 * activity's onBackPressed.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.lanlador.call.dialer.view.ui.main.MainActivity;

/**
 * MainActivity's callback on its OnBackPressedDispatcher: a back that arrives through the
 * dispatcher runs the activity's own onBackPressed (pages return to Recents first). It steps aside
 * while that runs, so the base class's fall-through reaches the default handling.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public final MainActivity activity;

    public BackPressCallback(MainActivity activity) {
        super(true);
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        // The activity's onBackPressed dispatches to this same dispatcher again. With the callback
        // disabled, that second dispatch falls through to the default handling instead of coming
        // back here endlessly.
        setEnabled(false);
        activity.onBackPressed();
        // Re-enabled so that the next back press is caught again.
        setEnabled(true);
    }
}
