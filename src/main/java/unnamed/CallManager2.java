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
    public static final Lazy<CallManager2> LAZY_INSTANCE = LazyKt.lazy(CallManagerFactory.INSTANCE);
    public final CallRegistry callRegistry = new CallRegistry();

    @Override
    public final void removeCall(DialerCall dialerCall) {
        CallRegistry callRegistry = this.callRegistry;
        synchronized (callRegistry) {
            if (callRegistry.callsById.containsKey(dialerCall.callId)) {
                callRegistry.callsById.remove(dialerCall.callId);
            } else {
                List<DialerCall> calls = callRegistry.getCalls();
                ArrayList<DialerCall> arrayList = new ArrayList<>();
                for (DialerCall obj : calls) {
                    if (Intrinsics.areEqual(obj, dialerCall)) {
                        arrayList.add(obj);
                    }
                }
                Collection<DialerCall> values = callRegistry.callsById.values();
                Intrinsics.checkNotNullExpressionValue(values, "_callsById.values");
                for (DialerCall dialerCall2 : arrayList) {
                    values.remove(dialerCall2);
                }
            }
        }
        dialerCall.removeListener(this);
        if (this.callRegistry.callsById.size() == 0) {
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
        DialerCall findByState;
        DialerCall dialerCall;
        if (this.callRegistry.callsById.size() == 1) {
            CallRegistry callRegistry = this.callRegistry;
            Collection<DialerCall> values = callRegistry.callsById.values();
            findByState = new ArrayList<>(values).get(0);
        } else {
            findByState = this.callRegistry.findByState(DialerCall.State.DIALING);
            if (findByState == null && (findByState = this.callRegistry.findByState(DialerCall.State.INCOMING)) == null && (findByState = this.callRegistry.findByState(DialerCall.State.ACTIVE)) == null) {
                findByState = this.callRegistry.findByState(DialerCall.State.HOLDING);
            }
        }
        DialerCall dialerCall2 = findByState;
        if (dialerCall2 != null) {
            if (dialerCall2.telecomCall.getParent() != null) {
                Call parent = dialerCall2.telecomCall.getParent();
                Intrinsics.checkNotNullExpressionValue(parent, "_call.parent");
                dialerCall = new DialerCall(parent);
            } else {
                dialerCall = null;
            }
            if (dialerCall != null) {
                return dialerCall;
            }
        }
        return dialerCall2;
    }

    @Override
    public final void disconnectCall(String str) {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            findById.disconnect();
        }
    }

    /** True when active calls plus top-level calls that are not active number more than one. */
    @Override
    public final boolean hasMultipleCalls() {
        List<DialerCall> calls = this.callRegistry.getCalls();
        ArrayList arrayList = new ArrayList();
        for (Object next : calls) {
            if (((DialerCall) next).isActive()) {
                arrayList.add(next);
            }
        }
        int size = arrayList.size();
        List<DialerCall> calls2 = this.callRegistry.getCalls();
        ArrayList arrayList2 = new ArrayList();
        for (Object next2 : calls2) {
            DialerCall dialerCall = (DialerCall) next2;
            boolean z = false;
            if (dialerCall.telecomCall.getParent() == null && !dialerCall.isActive()) {
                z = true;
            }
            if (z) {
                arrayList2.add(next2);
            }
        }
        return size + arrayList2.size() > 1;
    }

    @Override
    public final void sendDtmf(String str, char c) {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            findById.telecomCall.playDtmfTone(c);
            findById.telecomCall.stopDtmfTone();
        }
    }

    @Override
    public final void answerCall(String str) {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            findById.telecomCall.answer(findById.getDetails().getVideoState());
        }
    }

    @Override
    public final void holdCall(String str) throws CantHoldCallException {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            if (findById.isHeld()) {
                findById.telecomCall.unhold();
            } else if (findById.hasCapability(1)) {
                findById.telecomCall.hold();
            } else {
                throw new CantHoldCallException();
            }
        }
    }

    @Override
    public final void swapCall(String str) throws CantSwapCallException {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            if (findById.hasCapability(8)) {
                findById.telecomCall.swapConference();
            } else {
                throw new CantSwapCallException();
            }
        }
    }

    @Override
    public final void mergeCalls(String str) throws CantMergeCallException {
        DialerCall findById = this.callRegistry.findById(str);
        if (findById != null) {
            List<Call> conferenceableCalls = findById.telecomCall.getConferenceableCalls();
            Intrinsics.checkNotNullExpressionValue(conferenceableCalls, "conferenceableCalls");
            if (!conferenceableCalls.isEmpty()) {
                conferenceableCalls.get(0).conference(findById.telecomCall);
            } else if (findById.hasCapability(4)) {
                findById.telecomCall.mergeConference();
            } else {
                throw new CantMergeCallException();
            }
        }
    }

    @Override
    public final int countCallsInState(DialerCall.State state) {
        CallRegistry callRegistry = this.callRegistry;
        List<DialerCall> calls = callRegistry.getCalls();
        ArrayList arrayList = new ArrayList();
        for (Object obj : calls) {
            if (((DialerCall) obj).getState() == state) {
                arrayList.add(obj);
            }
        }
        return arrayList.size();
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
            if (Intrinsics.areEqual(next.telecomCall, call)) {
                return next;
            }
        }
    }
}
