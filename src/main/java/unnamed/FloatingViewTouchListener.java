package unnamed;

import android.content.Intent;
import android.telecom.InCallService;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lanlador.call.dialer.services.CallService;
import com.lanlador.call.dialer.view.ui.call.CallActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FloatingViewTouchListener implements View.OnTouchListener {
    public final WindowManager.LayoutParams layoutParams;
    public long pressTime;
    public final CallService service;
    public int startX;
    public int startY;
    public float touchStartRawX;
    public float touchStartRawY;

    public FloatingViewTouchListener(
            WindowManager.LayoutParams layoutParams, CallService callService) {
        this.layoutParams = layoutParams;
        this.service = callService;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(view, "");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        boolean smallMove = false;
        switch (motionEvent.getAction()) {
            case 0:
                this.startX = this.layoutParams.x;
                this.startY = this.layoutParams.y;
                this.touchStartRawX = motionEvent.getRawX();
                this.touchStartRawY = motionEvent.getRawY();
                this.pressTime = System.currentTimeMillis();
                return true;
            case 1:
                if ((Math.abs((int) (motionEvent.getRawX() - this.touchStartRawX)) + Math.abs((int) (motionEvent.getRawY() - this.touchStartRawY))) < 10) {
                    smallMove = true;
                }
                // A short, nearly stationary touch counts as a tap and opens the call screen.
                if (System.currentTimeMillis() - this.pressTime < 200 && smallMove) {
                    InCallService callService = this.service;
                    Objects.requireNonNull(callService);
                    Intent intent = new Intent(callService, CallActivity.class);
                    intent.addFlags(268435456);
                    callService.startActivity(intent);
                }
                return true;
            case 2:
                this.layoutParams.x =
                        this.startX + ((int) (motionEvent.getRawX() - this.touchStartRawX));
                this.layoutParams.y =
                        this.startY + ((int) (motionEvent.getRawY() - this.touchStartRawY));
                WindowManager windowManager = this.service.windowManager;
                if (windowManager != null) {
                    CallService callService = this.service;
                    OverlayHolder overlayBinding = callService.overlayView;
                    windowManager.updateViewLayout(
                            overlayBinding != null ? (FrameLayout) overlayBinding.view : null,
                            this.layoutParams);
                    return true;
                }
                return true;
            default:
                return false;
        }
    }
}
