/*
 * Builds the call screen's button grid and gives each button a numbered CallActionClickListener
 * bound to this view. The setters let the screen's owner show call and audio state on the buttons.
 * The enabled setters decide whether a button can be pressed, and the activated setters show an on
 * state. Bluetooth uses the selected state, so it can sit on the speaker button beside the
 * speaker's own activated state.
 */
package com.lanlador.call.dialer.view.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.GridLayout;

import com.lanlador.call.dialer.databinding.CallActionsBinding;

import unnamed.CallActionClickListener;

/** The call screen's buttons: mute, keypad, speaker, add call, hold, merge, swap. */
public final class CallActions extends GridLayout {
    public final CallActionsBinding buttons;
    /**
     * Assigned from outside (CallActivity sets it to its view model) and null until then.
     */
    public Listener listener;

    public CallActions(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns, so the grid starts a new row after every fourth button.
        setColumnCount(4);
        buttons = CallActionsBinding.inflate(LayoutInflater.from(context), this);
        // Kind numbers 0 to 6 follow the order of the Listener methods (mute, keypad, speaker, add
        // call, hold, merge, swap), so keep the two in step when a button is added.
        buttons.muteButton.setOnClickListener(new CallActionClickListener(this, 0));
        buttons.keypadButton.setOnClickListener(new CallActionClickListener(this, 1));
        buttons.speakerButton.setOnClickListener(new CallActionClickListener(this, 2));
        buttons.addCallButton.setOnClickListener(new CallActionClickListener(this, 3));
        buttons.holdButton.setOnClickListener(new CallActionClickListener(this, 4));
        buttons.mergeButton.setOnClickListener(new CallActionClickListener(this, 5));
        buttons.swapButton.setOnClickListener(new CallActionClickListener(this, 6));
    }

    /** Single call or several calls: the caller shows or hides merge and swap itself. */
    public void setConstraintSet(int id) {
    }

    public void setSwapEnabled(boolean enabled) {
        buttons.swapButton.setEnabled(enabled);
    }

    public void setMergeEnabled(boolean enabled) {
        buttons.mergeButton.setEnabled(enabled);
    }

    public void setSpeakerEnabled(boolean enabled) {
        buttons.speakerButton.setEnabled(enabled);
    }

    public void setHoldEnabled(boolean enabled) {
        buttons.holdButton.setEnabled(enabled);
    }

    public void setMuteEnabled(boolean enabled) {
        buttons.muteButton.setEnabled(enabled);
    }

    public void setMuteActivated(boolean activated) {
        buttons.muteButton.setActivated(activated);
    }

    public void setHoldActivated(boolean activated) {
        buttons.holdButton.setActivated(activated);
    }

    public void setSpeakerActivated(boolean activated) {
        buttons.speakerButton.setActivated(activated);
    }

    /** Audio in a Bluetooth device: the speaker button (which then offers the routes) shows it. */
    public void setBluetoothActivated(boolean activated) {
        buttons.speakerButton.setSelected(activated);
    }

    public interface Listener {
        void onMuteClick();

        void onKeypadClick();

        void onSpeakerClick();

        void onAddCallClick();

        void onHoldClick();

        void onMergeClick();

        void onSwapClick();
    }
}
