/*
 * Callback contract that hands a RecentFragment to its single accept method.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.fragments.RecentFragment;

public interface RecentFragmentCallback {
    public void accept(RecentFragment fragment);
}
