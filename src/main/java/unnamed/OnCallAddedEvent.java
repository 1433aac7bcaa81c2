/*
 * Per-listener action that CallManager2 passes to dispatch when a call is added: invoking it with
 * a CallListener calls onCallAdded with the captured call and returns Unit.
 */
package unnamed;

import com.lanlador.call.dialer.model.DialerCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OnCallAddedEvent extends Lambda implements Function1 {
    public final DialerCall call;

    public OnCallAddedEvent(DialerCall dialerCall) {
        super(1);
        this.call = dialerCall;
    }

    @Override
    public Object invoke(Object listener) {
        CallManager.CallListener callListener = (CallManager.CallListener) listener;
        Intrinsics.checkNotNullParameter(callListener, "");
        callListener.onCallAdded(this.call);
        return Unit.INSTANCE;
    }
}
