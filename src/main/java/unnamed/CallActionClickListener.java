/*
 * Routes taps on the in-call action buttons to the listener that the CallActions view holds. Each
 * instance is fixed to one button through an index given at construction, and onClick picks one
 * listener callback from that index. The listener is looked up on every tap, and a tap does
 * nothing while it is null.
 */
package unnamed;

import android.view.View;

import com.lanlador.call.dialer.view.layout.CallActions;

public final class CallActionClickListener implements View.OnClickListener {
    /**
     * Selects the callback: 0 mute, 1 keypad, 2 speaker, 3 add call, 4 hold, 5 merge, and any
     * other value swap.
     */
    public final int index;

    /**
     * The listener is read from here at click time rather than copied in the constructor, so a
     * listener set or replaced after construction still receives taps.
     */
    public final CallActions owner;

    public CallActionClickListener(CallActions owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                CallActions.Listener listener = this.owner.listener;
                if (listener != null) {
                    listener.onMuteClick();
                    return;
                }
                return;
            case 1:
                CallActions.Listener listener2 = this.owner.listener;
                if (listener2 != null) {
                    listener2.onKeypadClick();
                    return;
                }
                return;
            case 2:
                CallActions.Listener listener3 = this.owner.listener;
                if (listener3 != null) {
                    listener3.onSpeakerClick();
                    return;
                }
                return;
            case 3:
                CallActions.Listener listener4 = this.owner.listener;
                if (listener4 != null) {
                    listener4.onAddCallClick();
                    return;
                }
                return;
            case 4:
                CallActions.Listener listener5 = this.owner.listener;
                if (listener5 != null) {
                    listener5.onHoldClick();
                    return;
                }
                return;
            case 5:
                CallActions.Listener listener6 = this.owner.listener;
                if (listener6 != null) {
                    listener6.onMergeClick();
                    return;
                }
                return;
            // Catches 6 and also any out-of-range index, negatives included, so an index of 9
            // still fires onSwapClick.
            default:
                CallActions.Listener listener7 = this.owner.listener;
                if (listener7 != null) {
                    listener7.onSwapClick();
                    return;
                }
                return;
        }
    }
}
