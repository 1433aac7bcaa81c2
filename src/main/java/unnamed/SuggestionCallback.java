/*
 * Callback from the SIM suggestion dialog to CallActivity. The chosen value is cast to
 * PhoneAccountHandle and passed to the activity's view model.
 */
package unnamed;

import android.telecom.PhoneAccountHandle;

import com.lanlador.call.dialer.view.ui.call.CallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The SIM picked in the suggestion dialog is given to the call waiting for an account. */
public final class SuggestionCallback implements Function1<Object, Unit> {
    public final CallActivity activity;

    public SuggestionCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object handle) {
        // A value of any other type throws ClassCastException here. A null value passes the cast
        // unchanged.
        activity.viewModel().onAccountSelected((PhoneAccountHandle) handle);
        return Unit.INSTANCE;
    }
}
