/*
 * Marker interface parameterized by a View subtype, declaring no methods.
 */
package unnamed;

import android.view.View;

public interface ViewBinder<T extends View> {
}
