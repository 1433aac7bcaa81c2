package unnamed;

import com.lanlador.call.dialer.model.DialerCall;

public final class OnCallAddedEvent extends uf0 implements k50 {
    public final DialerCall call;

    public OnCallAddedEvent(DialerCall dialerCall) {
        super(1);
        this.call = dialerCall;
    }

    @Override
    public Object i(Object obj) {
        CallManager.CallListener callListener = (CallManager.CallListener) obj;
        nq5.f(callListener, "");
        callListener.onCallAdded(this.call);
        return ye1.a;
    }
}
