/*
 * Static visibility helpers: show and hide set VISIBLE or GONE, and showIf and hideIf choose
 * between them from a flag. onGlobalLayout registers a layout listener that removes itself.
 * TextFieldUtils' View.onGlobalLayout delegates to it.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

import kotlin.jvm.functions.Function0;

/**
 * Visibility helpers for views: hide means GONE.
 */
public final class ViewVisibility {

    private ViewVisibility() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike INVISIBLE, GONE also gives up the view's layout space.
     */
    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void showIf(View view, boolean visible) {
        if (visible) {
            show(view);
        } else {
            hide(view);
        }
    }

    public static void hideIf(View view, boolean gone) {
        // The flag is inverted: hideIf(v, true) hides the view, and hideIf(v, false) shows it.
        showIf(view, !gone);
    }

    /** Runs the callback once, after the view's next layout pass. */
    public static void onGlobalLayout(final View view, final Function0<?> callback) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before the callback runs, so the callback fires once
                // even if it triggers another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.invoke();
            }
        });
    }
}
