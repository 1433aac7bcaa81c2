package unnamed;

import android.telecom.Call;

import com.lanlador.call.dialer.model.CallInfo;
import com.lanlador.call.dialer.model.CantHoldCallException;
import com.lanlador.call.dialer.model.CantMergeCallException;
import com.lanlador.call.dialer.model.CantSwapCallException;

public interface CallManager extends Listenable<CallManager.CallListener>, CallInfo.Callback {
    CallInfo findCall(Call call);

    CallInfo findCallByState(CallInfo.State state);

    int getCallState(CallInfo.State state);

    CallInfo getActiveCall();

    boolean hasActiveCall();

    void holdCall(String str) throws CantHoldCallException;

    void unholdCall(String str);

    void addCall(CallInfo call);

    void removeCall(CallInfo call);

    void mergeCalls(String str) throws CantMergeCallException;

    void setCallId(String str);

    void swapCall(String str) throws CantSwapCallException;

    void sendDtmf(String str, char c);

    public interface CallListener {
        void onCallAdded(CallInfo call);

        void onCallRemoved(CallInfo call);

        void onUpdated();
    }
}
