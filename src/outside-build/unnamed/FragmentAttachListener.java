/*
 * Callback that takes a fragment manager and the fragment it concerns.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface FragmentAttachListener {
    void onFragmentAttached(androidx.fragment.app.q fragmentManager, Fragment fragment);
}
