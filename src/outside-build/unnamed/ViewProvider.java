/*
 * Single-method interface for anything that can hand back a View.
 */
package unnamed;

import android.view.View;

public interface ViewProvider {
    View getView();
}
