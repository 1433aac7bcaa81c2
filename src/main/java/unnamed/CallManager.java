/*
 * Declares the operations of a registry of calls: lookup by platform call or by state, counting
 * and finding the active call, acting on a call by its id, and registering CallListener instances
 * through ListenerHost. It also receives DialerCall callbacks. Hold, merge and swap declare
 * checked exceptions that callers must handle.
 */
package unnamed;

import android.telecom.Call;

import com.lanlador.call.dialer.model.DialerCall;
import com.lanlador.call.dialer.model.CantHoldCallException;
import com.lanlador.call.dialer.model.CantMergeCallException;
import com.lanlador.call.dialer.model.CantSwapCallException;

public interface CallManager extends ListenerHost<CallManager.CallListener>, DialerCall.Callback {
    DialerCall findCall(Call call);

    DialerCall findCallByState(DialerCall.State state);

    int countCallsInState(DialerCall.State state);

    DialerCall getActiveCall();

    boolean hasMultipleCalls();

    void holdCall(String callId) throws CantHoldCallException;

    void answerCall(String callId);

    void addCall(DialerCall call);

    void removeCall(DialerCall call);

    void mergeCalls(String callId) throws CantMergeCallException;

    void disconnectCall(String callId);

    void swapCall(String callId) throws CantSwapCallException;

    void sendDtmf(String callId, char digit);

    public interface CallListener {
        void onCallAdded(DialerCall call);

        void onActiveCallChanged(DialerCall call);

        void onUpdated();
    }
}
