/*
 * Handles the call notification's broadcast actions. Answer and hang-up go to the call manager for
 * the active call, and mute and speaker changes go to the audio router. Both collaborators are
 * injected from the application's component the first time a broadcast arrives.
 */
package com.lanlador.call.dialer.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanlador.call.dialer.model.DialerCall;

import unnamed.AppComponent3;
import unnamed.BaseApplication;
import unnamed.CallAudioRouter;
import unnamed.CallManager;

/** The call notification's buttons: answer, hang up, mute, unmute, speaker, speaker off. */
public final class CallBroadcastReceiver extends BroadcastReceiver {
    public CallManager callManager;
    public CallAudioRouter callAudioRouter;

    @Override
    public void onReceive(Context context, Intent intent) {
        Context application = context.getApplicationContext();
        // Injection fills callManager and callAudioRouter. It is skipped once callManager is set,
        // so a receiver that is used again is not injected again.
        if (callManager == null && application instanceof BaseApplication) {
            AppComponent3 component = ((BaseApplication) application).component;
            component.injectCallBroadcastReceiver(this);
        }
        // The active call is read before the action is checked. Answer and hang-up do nothing when
        // there is no active call, while the mute and speaker actions apply regardless.
        DialerCall call = callManager.getActiveCall();
        String action = intent.getAction();
        if (action == null) {
            return;
        }
        switch (action) {
            case "action_answer":
                if (call != null) {
                    callManager.answerCall(call.getId());
                }
                break;
            case "action_hangup":
                if (call != null) {
                    callManager.disconnectCall(call.getId());
                }
                break;
            case "action_mute":
                callAudioRouter.setMuted(true);
                break;
            case "action_unmute":
                callAudioRouter.setMuted(false);
                break;
            case "action_speaker":
                callAudioRouter.setSpeakerphoneOn(true);
                break;
            case "action_unspeaker":
                callAudioRouter.setSpeakerphoneOn(false);
                break;
            default:
                break;
        }
    }
}
