/*
 * Maps a telecom Call's state to the app's own enum and turns its details into a number, a state
 * text and capability checks. Two static weak maps keyed by the telecom Call hold the state that
 * all wrappers share. One gives each Call a stable string id. The other records which telecom
 * callback was registered for each app callback, so one wrapper can remove a listener that another
 * wrapper added.
 */
package com.lanlador.call.dialer.model;

import android.net.Uri;
import android.os.Build;
import android.telecom.Call;

import com.lanlador.call.dialer.R;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's wrapper of one android.telecom.Call. Wrappers are made afresh for the same Call, so
 * the id, equality and listener registrations belong to the telecom call, not to the wrapper.
 */
public final class DialerCall {
    /**
     * Weak keys let an entry disappear once nothing else references the telecom Call, so the ids
     * of ended calls are not kept.
     */
    private static final Map<Call, String> IDS = new WeakHashMap<>();
    private static final Map<Call, Map<Callback, Call.Callback>> CALLBACKS = new WeakHashMap<>();
    /**
     * Only changed while holding the IDS lock. It is never reset, so ids are not reused within the
     * process.
     */
    private static int nextId = 1;

    public final Call telecomCall;
    public final String callId;

    public DialerCall(Call call) {
        this.telecomCall = call;
        // Lookup and insertion share one lock, so two wrappers built at the same time for a new
        // Call get the same id. For example, the first Call gets call_1 and a second Call gets
        // call_2. A new wrapper of the first Call still gets call_1.
        synchronized (IDS) {
            String id = IDS.get(call);
            if (id == null) {
                id = "call_" + nextId++;
                IDS.put(call, id);
            }
            this.callId = id;
        }
    }

    public String getId() {
        return callId;
    }

    public Call.Details getDetails() {
        return telecomCall.getDetails();
    }

    /** The number the call is with, or "" when the handle has none. */
    public String getNumber() {
        // Either getDetails call may return null. For a handle such as tel:555, the
        // scheme-specific part is 555.
        Uri handle = getDetails() != null ? getDetails().getHandle() : null;
        String number = handle != null ? handle.getSchemeSpecificPart() : null;
        return number != null ? number : "";
    }

    public State getState() {
        switch (telecomCall.getState()) {
            case Call.STATE_NEW: return State.NEW;
            case Call.STATE_DIALING: return State.DIALING;
            case Call.STATE_RINGING: return State.INCOMING;
            case Call.STATE_HOLDING: return State.HOLDING;
            case Call.STATE_ACTIVE: return State.ACTIVE;
            case Call.STATE_DISCONNECTED: return State.DISCONNECTED;
            case Call.STATE_SELECT_PHONE_ACCOUNT: return State.SELECT_PHONE_ACCOUNT;
            case Call.STATE_CONNECTING: return State.CONNECTING;
            case Call.STATE_DISCONNECTING: return State.DISCONNECTING;
            // Telecom states not listed here map to UNKNOWN, which getStateTextRes shows as ended.
            default: return State.UNKNOWN;
        }
    }

    /** The words the screen and the notification show for the state. */
    public int getStateTextRes() {
        switch (getState()) {
            case DIALING: case CONNECTING: case NEW: return R.string.call_state_dialing;
            case INCOMING: return R.string.call_state_incoming;
            case SELECT_PHONE_ACCOUNT: return R.string.call_state_select_account;
            case ACTIVE: return R.string.call_state_active;
            case HOLDING: return R.string.call_state_holding;
            default: return R.string.call_state_ended;
        }
    }

    public boolean isIncoming() {
        // From API 29 the direction comes from the call's details and stays incoming after the
        // call is answered. Before API 29, only a ringing call counts as incoming, so an answered
        // incoming call reports false.
        if (Build.VERSION.SDK_INT >= 29 && getDetails() != null) {
            return getDetails().getCallDirection() == Call.Details.DIRECTION_INCOMING;
        }
        return getState() == State.INCOMING;
    }

    public boolean isActive() {
        return getState() == State.ACTIVE;
    }

    public boolean isHeld() {
        return getState() == State.HOLDING;
    }

    public boolean hasCapability(int capability) {
        // Returns false when details are missing, so a capability check on such a call never
        // throws.
        return getDetails() != null && getDetails().can(capability);
    }

    public void disconnect() {
        telecomCall.disconnect();
    }

    /** The callback hears of every change of the telecom call's state or details. */
    public void addListener(final Callback callback) {
        // Both kinds of change are forwarded through onCallAdded.
        Call.Callback telecomCallback = new Call.Callback() {
            @Override
            public void onStateChanged(Call call, int state) {
                callback.onCallAdded(DialerCall.this);
            }

            @Override
            public void onDetailsChanged(Call call, Call.Details details) {
                callback.onCallAdded(DialerCall.this);
            }
        };
        synchronized (CALLBACKS) {
            Map<Callback, Call.Callback> map = CALLBACKS.get(telecomCall);
            if (map == null) {
                map = new HashMap<>();
                CALLBACKS.put(telecomCall, map);
            }
            // Adding the same callback again for this Call replaces its earlier telecom callback,
            // and the old one is unregistered, so the callback is never notified twice.
            Call.Callback old = map.put(callback, telecomCallback);
            if (old != null) {
                telecomCall.unregisterCallback(old);
            }
        }
        telecomCall.registerCallback(telecomCallback);
    }

    public void removeListener(Callback callback) {
        Call.Callback telecomCallback = null;
        synchronized (CALLBACKS) {
            Map<Callback, Call.Callback> map = CALLBACKS.get(telecomCall);
            if (map != null) {
                // Finds the telecom callback by the app callback, so removal works from any
                // wrapper of the same Call. An unknown callback does nothing.
                telecomCallback = map.remove(callback);
            }
        }
        if (telecomCallback != null) {
            telecomCall.unregisterCallback(telecomCallback);
        }
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when they wrap the same telecom Call, which matches hashCode.
        // Fresh wrappers of one Call therefore act as one key in sets and maps.
        return other instanceof DialerCall && ((DialerCall) other).telecomCall.equals(telecomCall);
    }

    @Override
    public int hashCode() {
        return telecomCall.hashCode();
    }

    public enum State {
        NEW, DIALING, INCOMING, CONNECTING, SELECT_PHONE_ACCOUNT, ACTIVE, HOLDING, DISCONNECTING,
        DISCONNECTED, UNKNOWN
    }

    /** Hears that the call changed. */
    public interface Callback {
        void onCallAdded(DialerCall call);
    }
}
