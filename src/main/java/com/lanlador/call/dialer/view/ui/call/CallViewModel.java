/*
 * Holds the call screen's state, fed by listener callbacks from CallManager2 and
 * CallAudioRouterImpl. Every call change reruns update() and every audio change reruns
 * updateAudio(), and each publishes into LiveData fields the activity observes. One-shot requests,
 * such as opening the keypad or showing a toast, go out as Event values that are consumed once. A
 * main-thread Handler ticks every second to publish the call duration. Listeners and the tick
 * start in the constructor and stop in onCleared, which also returns the wake lock helper to
 * NORMAL.
 */
package com.lanlador.call.dialer.view.ui.call;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.telecom.Call;
import android.telecom.PhoneAccountHandle;
import android.telecom.PhoneAccountSuggestion;
import android.telecom.TelecomManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanlador.call.dialer.R;
import com.lanlador.call.dialer.model.CantHoldCallException;
import com.lanlador.call.dialer.model.CantMergeCallException;
import com.lanlador.call.dialer.model.CantSwapCallException;
import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.view.layout.CallActions;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import unnamed.CallAudioRouter;
import unnamed.CallAudioRouterImpl;
import unnamed.CallManager;
import unnamed.CallManager2;
import unnamed.CallSettings;
import unnamed.ContactsRepository;
import unnamed.CoroutineDispatchers;
import unnamed.Dispatcher;
import unnamed.HapticFeedback;
import unnamed.ProfileRepository;
import unnamed.WakeLockHelper;

/**
 * The call screen's state: the primary call of CallManager2 and the audio state, as the 24
 * sources CallActivity observes with CallUpdateListener (in its kind order), the call time, and
 * the screen's actions.
 */
public final class CallViewModel extends AndroidViewModel
        implements CallManager.CallListener, CallAudioRouter.CallAudioRouterListener, CallActions.Listener {

    public final TelecomManager telecomManager;
    public final CallManager2 callManager;
    public final HapticFeedback hapticFeedback;
    public final CallSettings callSettings;
    public final ContactsRepository contactsRepository;
    public final ProfileRepository profileRepository;
    public final CallAudioRouterImpl callAudioRouter;
    public final WakeLockHelper wakeLockHelper;

    /**
     * Event sources carry one-shot requests. A payload of 0 is only a signal, while toastEvent
     * carries the string resource to show.
     */
    public final MutableLiveData<Event<Integer>> toastEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> finishEvent = new MutableLiveData<>();
    public final MutableLiveData<Integer> imageRes = new MutableLiveData<>();
    public final MutableLiveData<Boolean> swapEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mergeEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> manageVisible = new MutableLiveData<>();
    public final MutableLiveData<Boolean> speakerEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> muteActivated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> holdActivated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> speakerActivated = new MutableLiveData<>();
    public final MutableLiveData<Boolean> bluetoothActivated = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> routeEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> addCallEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> keypadEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<Integer>> manageEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<List<PhoneAccountHandle>>> accountsEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<List<PhoneAccountSuggestion>>> suggestionsEvent = new MutableLiveData<>();
    public final MutableLiveData<String> callerName = new MutableLiveData<>();
    public final MutableLiveData<Uri> callerPhoto = new MutableLiveData<>();
    public final MutableLiveData<String> stateText = new MutableLiveData<>();
    public final MutableLiveData<Phase> phase = new MutableLiveData<>();
    public final MutableLiveData<Boolean> holdEnabled = new MutableLiveData<>();
    public final MutableLiveData<Boolean> muteEnabled = new MutableLiveData<>();

    /** Milliseconds since the primary call connected; null while it is not connected yet. */
    public final MutableLiveData<Long> callDuration = new MutableLiveData<>();
    /** Runs the one-second tick on the main thread. */
    public final Handler timer = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself, so it runs once a second from the first post in the constructor until
     * onCleared removes every pending callback.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            onTick();
            timer.postDelayed(this, 1000);
        }
    };

    /**
     * Id of the call whose contact lookup is registered, so update() observes the contacts
     * repository once per call rather than on every change.
     */
    private String shownCallId;
    /**
     * Id of the call already asked to choose an account, so the account event goes out once per
     * call even though update() runs many times in that state.
     */
    private String accountsAskedFor;

    public CallViewModel(Application application, TelecomManager telecomManager, CallManager2 callManager,
                         HapticFeedback hapticFeedback, CallSettings callSettings, ContactsRepository contactsRepository,
                         ProfileRepository profileRepository, CoroutineDispatchers dispatchers,
                         CallAudioRouterImpl callAudioRouter, WakeLockHelper wakeLockHelper) {
        super(application);
        this.telecomManager = telecomManager;
        this.callManager = callManager;
        this.hapticFeedback = hapticFeedback;
        this.callSettings = callSettings;
        this.contactsRepository = contactsRepository;
        this.profileRepository = profileRepository;
        this.callAudioRouter = callAudioRouter;
        this.wakeLockHelper = wakeLockHelper;
        // Listeners are registered first and the current state is published next, so the screen
        // starts filled even if no callback ever arrives.
        callManager.addListener(this);
        callAudioRouter.addListener(this);
        update();
        updateAudio();
        timer.post(tick);
    }

    @Override
    protected void onCleared() {
        callManager.removeListener(this);
        callAudioRouter.removeListener(this);
        // A null token removes every pending message, which ends the tick loop.
        timer.removeCallbacksAndMessages(null);
        wakeLockHelper.setMode(WakeLockHelper.Mode.NORMAL);
    }

    /** The one-second tick: the time since the primary call connected. */
    public void onTick() {
        DialerCall call = this.callManager.getActiveCall();
        // With no call the last published duration is left as it is; update() handles closing the
        // screen.
        if (call != null) {
            // Pre-connect states publish null. Any other state publishes now minus the connect
            // time: for example, a connect time of 1,000,000 and a current time of 1,065,000 give
            // 65,000 ms.
            this.callDuration.setValue(!ArraysKt.contains(new DialerCall.State[]{DialerCall.State.DIALING, DialerCall.State.INCOMING, DialerCall.State.CONNECTING, DialerCall.State.NEW, DialerCall.State.SELECT_PHONE_ACCOUNT}, call.getState()) ? Long.valueOf(System.currentTimeMillis() - call.getDetails().getConnectTimeMillis()) : null);
        }
    }

    /** Publishes the primary call's state; with no call left the screen is told to close. */
    public void update() {
        // Every update sets the wake lock mode: CALL while a call exists, NORMAL once none is
        // left.
        final DialerCall call = callManager.getActiveCall();
        // Returns before any other source is set, so with no call only finishEvent changes.
        if (call == null) {
            wakeLockHelper.setMode(WakeLockHelper.Mode.NORMAL);
            finishEvent.setValue(new Event<>(0));
            return;
        }
        wakeLockHelper.setMode(WakeLockHelper.Mode.CALL);
        DialerCall.State state = call.getState();
        // A ringing call gets INCOMING even while other calls exist; otherwise the number of calls
        // picks MULTI or SINGLE.
        phase.setValue(state == DialerCall.State.INCOMING ? Phase.INCOMING
                : callManager.hasMultipleCalls() ? Phase.MULTI : Phase.SINGLE);
        stateText.setValue(profileRepository.getString(call.getStateTextRes()));
        if (!call.getId().equals(shownCallId)) {
            shownCallId = call.getId();
            // The callback falls back to the number when there is no contact or the contact has no
            // name. It clears the photo when there is no contact.
            contactsRepository.observe(call.getNumber(), contact -> {
                callerName.setValue(contact != null && contact.name != null ? contact.name : call.getNumber());
                callerPhoto.setValue(contact != null ? contact.photoUri : null);
                return Unit.INSTANCE;
            });
        }
        swapEnabled.setValue(call.hasCapability(Call.Details.CAPABILITY_SWAP_CONFERENCE));
        // Merge is offered when telecom lists conferenceable calls or when the call itself reports
        // the merge capability.
        mergeEnabled.setValue(!call.telecomCall.getConferenceableCalls().isEmpty()
                || call.hasCapability(Call.Details.CAPABILITY_MERGE_CONFERENCE));
        manageVisible.setValue(call.hasCapability(Call.Details.CAPABILITY_MANAGE_CONFERENCE));
        // A held call keeps hold enabled even without the hold capability, so the button stays
        // usable on a held call.
        holdEnabled.setValue(call.isHeld() || call.hasCapability(Call.Details.CAPABILITY_HOLD));
        holdActivated.setValue(call.isHeld());
        muteEnabled.setValue(call.hasCapability(Call.Details.CAPABILITY_MUTE));
        // The speaker button is always enabled; onSpeakerClick decides between toggling the
        // speaker and offering routes.
        speakerEnabled.setValue(true);
        if (state == DialerCall.State.SELECT_PHONE_ACCOUNT && !call.getId().equals(accountsAskedFor)) {
            accountsAskedFor = call.getId();
            askForAccount(call);
        }
    }

    /** Telecom waits for a SIM: the suggestions (Android 10+) or the accounts to choose from. */
    private void askForAccount(DialerCall call) {
        Bundle extras = call.getDetails().getIntentExtras();
        // Suggestions are read only when there are extras and Dispatcher.isQPlus() holds; a null
        // or empty list falls through to the plain accounts.
        List<PhoneAccountSuggestion> suggestions = extras != null && Dispatcher.isQPlus()
                ? extras.getParcelableArrayList(Call.EXTRA_SUGGESTED_PHONE_ACCOUNTS) : null;
        if (suggestions != null && !suggestions.isEmpty()) {
            suggestionsEvent.setValue(new Event<>(suggestions));
            return;
        }
        List<PhoneAccountHandle> accounts = extras != null ? extras.getParcelableArrayList(Call.AVAILABLE_PHONE_ACCOUNTS) : null;
        if (accounts == null) {
            try {
                // Reached only when the extras list no accounts. Getting the accounts from telecom
                // can throw SecurityException without the phone-state permission, and then no
                // event is sent.
                accounts = telecomManager.getCallCapablePhoneAccounts();
            } catch (SecurityException e) {
                return;
            }
        }
        accountsEvent.setValue(new Event<>(accounts));
    }

    public void updateAudio() {
        // A null mute state counts as not muted.
        muteActivated.setValue(Boolean.TRUE.equals(callAudioRouter.isMuted()));
        CallAudioRouter.AudioRoute route = callAudioRouter.getAudioRoute();
        // Any other route leaves both flags false.
        speakerActivated.setValue(route == CallAudioRouter.AudioRoute.SPEAKER);
        bluetoothActivated.setValue(route == CallAudioRouter.AudioRoute.BLUETOOTH);
    }

    @Override
    public void onCallAdded(DialerCall call) {
        update();
    }

    @Override
    public void onActiveCallChanged(DialerCall call) {
        update();
    }

    @Override
    public void onUpdated() {
        update();
    }

    @Override
    public void onAudioRouteChanged(CallAudioRouter.AudioRoute audioRoute) {
        updateAudio();
    }

    @Override
    public void onMuteChanged(boolean muted) {
        updateAudio();
    }

    /**
     * Null when no call is active; the manager's call methods then receive a null id.
     */
    private String callId() {
        DialerCall call = callManager.getActiveCall();
        return call != null ? call.getId() : null;
    }

    public void answer() {
        callManager.answerCall(callId());
    }

    /** Declines a ringing call or ends the current one. */
    public void hangup() {
        callManager.disconnectCall(callId());
    }

    public void sendDtmf(char digit) {
        callManager.sendDtmf(callId(), digit);
    }

    @Override
    public void onMuteClick() {
        // Toggles from the current state; since null counts as not muted, the click then mutes.
        callAudioRouter.setMuted(!Boolean.TRUE.equals(callAudioRouter.isMuted()));
    }

    /** With a Bluetooth device the routes are offered; otherwise the speaker is toggled. */
    @Override
    public void onSpeakerClick() {
        // Only the supported routes decide, not the current one, so the picker appears even while
        // audio is on the speaker.
        if (ArraysKt.contains(callAudioRouter.getSupportedRoutes(), CallAudioRouter.AudioRoute.BLUETOOTH)) {
            routeEvent.setValue(new Event<>(0));
        } else {
            callAudioRouter.setSpeakerphoneOn(!Boolean.TRUE.equals(callAudioRouter.isSpeakerphoneOn()));
        }
    }

    public void onRouteSelected(CallAudioRouter.AudioRoute route) {
        callAudioRouter.setAudioRoute(route);
    }

    public void onAccountSelected(PhoneAccountHandle handle) {
        // Applies to whichever call is primary at that moment; with no call the choice is dropped.
        DialerCall call = callManager.getActiveCall();
        if (call != null) {
            // false asks telecom to use this account for this call without making it the default.
            call.telecomCall.phoneAccountSelected(handle, false);
        }
    }

    @Override
    public void onKeypadClick() {
        keypadEvent.setValue(new Event<>(0));
    }

    @Override
    public void onAddCallClick() {
        addCallEvent.setValue(new Event<>(0));
    }

    public void onManageClick() {
        manageEvent.setValue(new Event<>(0));
    }

    @Override
    public void onHoldClick() {
        try {
            // A failure the manager reports as an exception becomes a toast with the matching
            // message; nothing else changes here.
            callManager.holdCall(callId());
        } catch (CantHoldCallException e) {
            toastEvent.setValue(new Event<>(R.string.call_cant_hold));
        }
    }

    @Override
    public void onMergeClick() {
        try {
            callManager.mergeCalls(callId());
        } catch (CantMergeCallException e) {
            toastEvent.setValue(new Event<>(R.string.call_cant_merge));
        }
    }

    @Override
    public void onSwapClick() {
        try {
            callManager.swapCall(callId());
        } catch (CantSwapCallException e) {
            toastEvent.setValue(new Event<>(R.string.call_cant_swap));
        }
    }

    public enum Phase {
        SINGLE, MULTI, INCOMING
    }

    /** A value observers take once. */
    public static final class Event<T> {
        private T value;

        public Event(T value) {
            this.value = value;
        }

        /**
         * Hands out the value once and clears it. A second observer, or a redelivery after a
         * configuration change, gets null and must ignore it.
         */
        public T consume() {
            T result = value;
            value = null;
            return result;
        }
    }
}
