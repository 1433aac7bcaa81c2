/*
 * Wraps the inflated bubble root so callers keep a typed reference to it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lanlador.call.dialer.R;

/** The floating call bubble (layout view_call_overlay) that CallService puts over other apps. */
public final class OverlayHolder {
    public final FrameLayout view;

    public OverlayHolder(FrameLayout view) {
        this.view = view;
    }

    public static OverlayHolder inflate(LayoutInflater inflater) {
        // Inflating with no parent leaves the root's layout attributes unapplied until the view is
        // added. The cast requires the layout's root to be a FrameLayout.
        return new OverlayHolder((FrameLayout) inflater.inflate(R.layout.view_call_overlay, null, false));
    }
}
