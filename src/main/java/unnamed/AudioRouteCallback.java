/*
 * Forwards the audio route picked in the route dialog to the CallActivity's view model. The value
 * must be a CallAudioRouter.AudioRoute, otherwise the cast throws.
 */
package unnamed;

import com.lanlador.call.dialer.view.ui.call.CallActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The audio route picked in the route dialog goes to the call. */
public final class AudioRouteCallback implements Function1<Object, Unit> {
    public final CallActivity activity;

    public AudioRouteCallback(CallActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke(Object route) {
        activity.viewModel().onRouteSelected((CallAudioRouter.AudioRoute) route);
        return Unit.INSTANCE;
    }
}
