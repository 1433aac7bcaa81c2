/*
 * Declares two callbacks, each given the View concerned: one for attaching to a window and one for
 * detaching from it.
 */
package unnamed;

import android.view.View;

public interface ViewAttachListener {
    void onViewAttachedToWindow(View v);
    void onViewDetachedFromWindow(View v);
}
