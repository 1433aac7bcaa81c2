/*
 * Keeps an ad web view's window lined up with an anchor view while content scrolls. On each scroll
 * event it measures the anchor's visible on-screen rectangle. It then sets the window's y to an
 * edge of the anchor minus the offset and applies the layout params through the WindowManager.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public final class ScrollRepositioner implements ViewTreeObserver.OnScrollChangedListener {
    public final View anchorView;
    public final AdWebView host;
    public final WindowManager.LayoutParams layoutParams;
    public final int offset;
    public final String position;
    public final WindowManager windowManager;

    @Override // android.view.ViewTreeObserver.OnScrollChangedListener
    public final void onScrollChanged() {
        View view = this.anchorView;
        AdWebView host = this.host;
        String position = this.position;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        int offset = this.offset;
        WindowManager windowManager = this.windowManager;
        Rect rect = new Rect();
        // Skips the update when no part of the anchor is visible or the host view has no window
        // token, meaning it is not attached to a window.
        if (view.getGlobalVisibleRect(rect) && host.getView().getWindowToken() != null) {
            // Positions "1" and "2" align to the anchor's bottom edge, all others to its top edge
            if (!"1".equals(position) && !"2".equals(position)) {
                layoutParams.y = rect.top - offset;
            } else {
                // For position "1" with the anchor's bottom at 800 and an offset of 50, y becomes
                // 750.
                layoutParams.y = rect.bottom - offset;
            }
            windowManager.updateViewLayout(host.getView(), layoutParams);
        }
    }

    public ScrollRepositioner(View view, AdWebView host, String position, WindowManager.LayoutParams layoutParams, int offset, WindowManager windowManager) {
        this.anchorView = view;
        this.host = host;
        this.position = position;
        this.layoutParams = layoutParams;
        this.offset = offset;
        this.windowManager = windowManager;
    }
}
