package unnamed;

import com.lanlador.call.dialer.model.DialerCall;

public final class OnCallRemovedEvent extends uf0 implements k50 {
    public final DialerCall call;

    public OnCallRemovedEvent(DialerCall dialerCall) {
        super(1);
        this.call = dialerCall;
    }

    @Override
    public Object i(Object obj) {
        CallManager.CallListener callListener = (CallManager.CallListener) obj;
        nq5.f(callListener, "");
        callListener.onCallRemoved(this.call);
        return ye1.a;
    }
}
