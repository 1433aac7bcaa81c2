/*
 * Lets the user drag a floating overlay window and opens the call screen when the overlay is
 * tapped. A down event records the window's starting position, the raw touch point and the press
 * time. Move events shift the window by the finger's total offset and push the new layout through
 * the service's window manager. An up event checks distance and duration against fixed thresholds
 * to tell a tap from a drag. The layout params are changed in place and passed back to
 * updateViewLayout.
 */
package unnamed;

import android.content.Intent;
import android.telecom.InCallService;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.lanlador.call.dialer.services.CallService;
import com.lanlador.call.dialer.view.ui.call.CallActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingViewTouchListener implements View.OnTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    /**
     * Wall-clock time of the last down event, read on up to measure how long the press lasted.
     */
    public long pressTime;
    public final CallService service;
    /**
     * Window position at the last down event; each move adds its offset to this, so the window is
     * placed by its total offset from the down point.
     */
    public int startX;
    public int startY;
    /**
     * Raw screen coordinates are used because the view moves with the finger, and view-relative
     * coordinates would shift under it.
     */
    public float touchStartRawX;
    public float touchStartRawY;

    public FloatingViewTouchListener(
            WindowManager.LayoutParams layoutParams, CallService service) {
        this.layoutParams = layoutParams;
        this.service = service;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(event, "event");
        boolean smallMove = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.startX = this.layoutParams.x;
                this.startY = this.layoutParams.y;
                this.touchStartRawX = event.getRawX();
                this.touchStartRawY = event.getRawY();
                this.pressTime = System.currentTimeMillis();
                return true;
            case MotionEvent.ACTION_UP:
                // The tap test adds up absolute horizontal and vertical travel, so a move of 4 px
                // across and 5 px down totals 9, stays under 10 and still counts as small.
                if ((Math.abs((int) (event.getRawX() - this.touchStartRawX)) + Math.abs((int) (event.getRawY() - this.touchStartRawY))) < 10) {
                    smallMove = true;
                }
                // A short, nearly stationary touch counts as a tap and opens the call screen.
                if (System.currentTimeMillis() - this.pressTime < 200 && smallMove) {
                    InCallService callService = this.service;
                    Objects.requireNonNull(callService);
                    Intent intent = new Intent(callService, CallActivity.class);
                    // This flag is needed because the activity is started from a service context
                    // rather than from another activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    callService.startActivity(intent);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                this.layoutParams.x =
                        this.startX + ((int) (event.getRawX() - this.touchStartRawX));
                this.layoutParams.y =
                        this.startY + ((int) (event.getRawY() - this.touchStartRawY));
                WindowManager windowManager = this.service.windowManager;
                // With no window manager, the new position is stored only in the params.
                if (windowManager != null) {
                    CallService callService = this.service;
                    OverlayHolder overlayBinding = callService.overlayView;
                    windowManager.updateViewLayout(
                            overlayBinding != null ? overlayBinding.view : null,
                            this.layoutParams);
                    return true;
                }
                return true;
            // Other actions, such as cancel, return false and leave the event unconsumed.
            default:
                return false;
        }
    }
}
