/*
 * Tracks the dialer's calls in a registry keyed by call id and turns changes into events for its
 * own listeners. addCall stores a call, subscribes this manager to it and runs onCallAdded, which
 * announces the call and may announce a new active call. removeCall undoes that registration and
 * then either tells every listener to update or announces the current active call. The command
 * methods (disconnect, DTMF, answer, hold, swap, merge) first look the call up by id and do
 * nothing when no call has that id; map writes here hold the registry's own lock.
 */
package unnamed;

import android.telecom.Call;

import com.lanlador.call.dialer.model.CantHoldCallException;
import com.lanlador.call.dialer.model.CantMergeCallException;
import com.lanlador.call.dialer.model.CantSwapCallException;
import com.lanlador.call.dialer.model.DialerCall;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class CallManager2 extends ListenerSupport<CallManager.CallListener> implements CallManager {
    /**
     * Kotlin's default lazy is synchronized, so the factory's invoke runs once and every reader of
     * the value gets that same manager.
     */
    public static final Lazy<CallManager2> LAZY_INSTANCE = LazyKt.lazy(CallManagerFactory.INSTANCE);
    /**
     * Shared by all methods; this class changes callsById only inside blocks synchronized on the
     * registry itself.
     */
    public final CallRegistry callRegistry = new CallRegistry();

    @Override
    public final void removeCall(DialerCall dialerCall) {
        CallRegistry callRegistry = this.callRegistry;
        synchronized (callRegistry) {
            // A call whose id is registered is removed by key; otherwise every registered call
            // equal to it is collected and removed through the map's values view, where each
            // remove drops one entry holding that value.
            if (callRegistry.callsById.containsKey(dialerCall.callId)) {
                callRegistry.callsById.remove(dialerCall.callId);
            } else {
                List<DialerCall> calls = callRegistry.getCalls();
                ArrayList<DialerCall> matches = new ArrayList<>();
                for (DialerCall obj : calls) {
                    if (Intrinsics.areEqual(obj, dialerCall)) {
                        matches.add(obj);
                    }
                }
                Collection<DialerCall> values = callRegistry.callsById.values();
                Intrinsics.checkNotNullExpressionValue(values, "_callsById.values");
                for (DialerCall match : matches) {
                    values.remove(match);
                }
            }
        }
        // The call is unsubscribed only after it has left the map and the lock is released.
        dialerCall.removeListener(this);
        // An empty registry sends onUpdated to every listener and no active-call event; otherwise
        // an active-call event goes out only when getActiveCall finds a call.
        if (this.callRegistry.callsById.size() == 0) {
            // Listeners are copied into a new set first, so a listener that adds or removes
            // listeners during onUpdated does not disturb this loop; set order is unspecified.
            Iterable unmodifiableSet = Collections.unmodifiableSet(new HashSet(getListeners()));
            Intrinsics.checkNotNullExpressionValue(unmodifiableSet, "unmodifiableSet(HashSet(_listeners))");
            Iterator it = unmodifiableSet.iterator();
            while (it.hasNext()) {
                ((CallManager.CallListener) it.next()).onUpdated();
            }
        } else {
            DialerCall activeCall = getActiveCall();
            if (activeCall != null) {
                dispatch(new OnActiveCallChangedEvent(activeCall));
            }
        }
    }

    @Override
    public final void addCall(DialerCall dialerCall) {
        CallRegistry callRegistry = this.callRegistry;
        synchronized (callRegistry) {
            // put replaces any call already stored under the same id, so adding a call again keeps
            // a single entry.
            callRegistry.callsById.put(dialerCall.callId, dialerCall);
        }
        dialerCall.addListener(this);
        onCallAdded(dialerCall);
    }

    @Override
    public final synchronized void onCallAdded(DialerCall dialerCall) {
        Intrinsics.checkNotNullParameter(dialerCall, "call");
        dispatch(new OnCallAddedEvent(dialerCall));
        DialerCall activeCall = getActiveCall();
        // Fires when nothing qualifies as active or the new call is the active one; for a first
        // call the size is 1, so getActiveCall returns that call unless it has a parent, and the
        // event is sent.
        if (activeCall == null || Intrinsics.areEqual(activeCall, dialerCall)) {
            dispatch(new OnActiveCallChangedEvent(dialerCall));
        }
    }

    /**
     * Returns the only call if there is one, else the first call found dialing, incoming,
     * active or holding, in that order; a call inside a conference is replaced by its parent.
     */
    @Override
    public final DialerCall getActiveCall() {
        DialerCall found;
        DialerCall parentCall;
        if (this.callRegistry.callsById.size() == 1) {
            CallRegistry callRegistry = this.callRegistry;
            Collection<DialerCall> values = callRegistry.callsById.values();
            found = new ArrayList<>(values).get(0);
        } else {
            found = this.callRegistry.findByState(DialerCall.State.DIALING);
            // The chained assignments stop at the first lookup that returns a call; when none of
            // the four states matches, found stays null and null is returned.
            if (found == null && (found = this.callRegistry.findByState(DialerCall.State.INCOMING)) == null && (found = this.callRegistry.findByState(DialerCall.State.ACTIVE)) == null) {
                found = this.callRegistry.findByState(DialerCall.State.HOLDING);
            }
        }
        DialerCall call = found;
        if (call != null) {
            if (call.telecomCall.getParent() != null) {
                Call parent = call.telecomCall.getParent();
                Intrinsics.checkNotNullExpressionValue(parent, "_call.parent");
                // The parent is wrapped in a newly built DialerCall rather than looked up in the
                // registry, so the result is not an instance that addCall stored.
                parentCall = new DialerCall(parent);
            } else {
                parentCall = null;
            }
            if (parentCall != null) {
                return parentCall;
            }
        }
        return call;
    }

    @Override
    public final void disconnectCall(String callId) {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            call.disconnect();
        }
    }

    /** True when active calls plus top-level calls that are not active number more than one. */
    @Override
    public final boolean hasMultipleCalls() {
        List<DialerCall> calls = this.callRegistry.getCalls();
        ArrayList activeCalls = new ArrayList();
        for (Object next : calls) {
            if (((DialerCall) next).isActive()) {
                activeCalls.add(next);
            }
        }
        int size = activeCalls.size();
        List<DialerCall> calls2 = this.callRegistry.getCalls();
        ArrayList inactiveTopLevelCalls = new ArrayList();
        for (Object next2 : calls2) {
            DialerCall dialerCall = (DialerCall) next2;
            boolean inactiveTopLevel = false;
            if (dialerCall.telecomCall.getParent() == null && !dialerCall.isActive()) {
                inactiveTopLevel = true;
            }
            if (inactiveTopLevel) {
                inactiveTopLevelCalls.add(next2);
            }
        }
        // Example: a call active inside a conference plus a held top-level call gives 1 + 1 = 2,
        // so true; a lone active top-level call gives 1 + 0, so false, because active calls are
        // left out of the second count.
        return size + inactiveTopLevelCalls.size() > 1;
    }

    @Override
    public final void sendDtmf(String callId, char digit) {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            // The tone is started and stopped at once, so each call sends one short tone for the
            // digit.
            call.telecomCall.playDtmfTone(digit);
            call.telecomCall.stopDtmfTone();
        }
    }

    @Override
    public final void answerCall(String callId) {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            // Answers with the video state the call currently reports, so the call is accepted in
            // the mode it was offered.
            call.telecomCall.answer(call.getDetails().getVideoState());
        }
    }

    @Override
    public final void holdCall(String callId) throws CantHoldCallException {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            // Works as a toggle: a held call is resumed; otherwise holding needs the hold
            // capability, and without it CantHoldCallException is thrown.
            if (call.isHeld()) {
                call.telecomCall.unhold();
            } else if (call.hasCapability(Call.Details.CAPABILITY_HOLD)) {
                call.telecomCall.hold();
            } else {
                throw new CantHoldCallException();
            }
        }
    }

    @Override
    public final void swapCall(String callId) throws CantSwapCallException {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            // Swapping is tried only when the call advertises the swap-conference capability;
            // otherwise the caller gets CantSwapCallException.
            if (call.hasCapability(Call.Details.CAPABILITY_SWAP_CONFERENCE)) {
                call.telecomCall.swapConference();
            } else {
                throw new CantSwapCallException();
            }
        }
    }

    @Override
    public final void mergeCalls(String callId) throws CantMergeCallException {
        DialerCall call = this.callRegistry.findById(callId);
        if (call != null) {
            List<Call> conferenceableCalls = call.telecomCall.getConferenceableCalls();
            Intrinsics.checkNotNullExpressionValue(conferenceableCalls, "conferenceableCalls");
            // The first conferenceable call is joined with this one; only when there is none does
            // it fall back to mergeConference, which needs the merge capability, else
            // CantMergeCallException is thrown.
            if (!conferenceableCalls.isEmpty()) {
                conferenceableCalls.get(0).conference(call.telecomCall);
            } else if (call.hasCapability(Call.Details.CAPABILITY_MERGE_CONFERENCE)) {
                call.telecomCall.mergeConference();
            } else {
                throw new CantMergeCallException();
            }
        }
    }

    @Override
    public final int countCallsInState(DialerCall.State state) {
        CallRegistry callRegistry = this.callRegistry;
        List<DialerCall> calls = callRegistry.getCalls();
        ArrayList inState = new ArrayList();
        for (Object obj : calls) {
            if (((DialerCall) obj).getState() == state) {
                inState.add(obj);
            }
        }
        return inState.size();
    }

    @Override
    public final DialerCall findCallByState(DialerCall.State state) {
        return this.callRegistry.findByState(state);
    }

    @Override
    public final DialerCall findCall(Call call) {
        CallRegistry callRegistry = this.callRegistry;
        Iterator<DialerCall> it = callRegistry.getCalls().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            DialerCall next = it.next();
            // Matches on the wrapped telecom Call, so a platform Call maps back to its registered
            // wrapper; the loop returns null when no wrapper holds it.
            if (Intrinsics.areEqual(next.telecomCall, call)) {
                return next;
            }
        }
    }
}
