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

    void holdCall(String str) throws CantHoldCallException;

    void answerCall(String str);

    void addCall(DialerCall call);

    void removeCall(DialerCall call);

    void mergeCalls(String str) throws CantMergeCallException;

    void disconnectCall(String str);

    void swapCall(String str) throws CantSwapCallException;

    void sendDtmf(String str, char c);

    public interface CallListener {
        void onCallAdded(DialerCall call);

        void onActiveCallChanged(DialerCall call);

        void onUpdated();
    }
}
