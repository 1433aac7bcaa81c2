/*
 * Gives the app's fragments a way to reach their host as a DialerBaseActivity, and a dialog theme
 * for when they are shown as dialogs.
 */
package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base of the app's fragments: the hosting activity as the app's DialerBaseActivity. A
 * DialogFragment, so the contact picker can show as a dialog; the pages are plain fragments.
 */
public class BaseFragment extends DialogFragment {

    /** Shown as a dialog, it takes the theme of the app's other dialogs, and so their width. */
    @Override
    public int getTheme() {
        // Only applies when the fragment is shown as a dialog; embedded fragments do not use it.
        return com.lanlador.call.dialer.R.style.ThemeOverlay_MaterialComponents_Dialog_Alert;
    }

    /** The hosting activity, or null when the fragment is detached or hosted elsewhere. */
    public final DialerBaseActivity getBaseActivity() {
        FragmentActivity activity = getActivity();
        // Any other kind of host also yields null, so callers must check the result before using
        // it.
        return activity instanceof DialerBaseActivity ? (DialerBaseActivity) activity : null;
    }
}
