/*
 * Fires handler with the view given at construction, not the touched view v, once per finished
 * touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Runs the handler with the view when a touch on it ends; the touch goes on to the view. */
public final class OnTouchListener implements View.OnTouchListener {
    public final TouchHandler handler;
    public final View view;

    public OnTouchListener(TouchHandler handler, View view) {
        this.handler = handler;
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.invoke(view);
        }
        // Returning false leaves the event unconsumed, so clicks and other listeners still see it.
        return false;
    }
}
