/*
 * Routes call audio and mute through the running CallService instance, and turns that service's
 * audio-state changes into listener callbacks. Each query reads the current CallAudioState from
 * the service. With no instance, the setters do nothing and the getters give null, false or an
 * empty array.
 */
package unnamed

import android.telecom.CallAudioState
import com.lanlador.call.dialer.services.CallService

open class CallAudioRouterImpl : ListenerSupport<CallAudioRouter.CallAudioRouterListener>(), CallAudioRouter {
        override fun setAudioRoute(route: CallAudioRouter.AudioRoute) {
            val routeMask = route.routeMask
            CallService.instance?.setAudioRoute(routeMask)
        }

        /**
         * A null argument changes nothing, and false falls back to the wired or earpiece route.
         */
        override fun setSpeakerphoneOn(on: Boolean?) {
            if(on == true){
                setAudioRoute(CallAudioRouter.AudioRoute.SPEAKER)
            } else if(on == false){
                // keep the bluetooth route when it is in use
                if(getAudioRoute() != CallAudioRouter.AudioRoute.BLUETOOTH){
                    setAudioRoute(CallAudioRouter.AudioRoute.WIRED_OR_EARPIECE)
                }
            }
        }

        /**
         * A route counts as supported only when every bit of its mask is set in the supported
         * mask, so a route with several bits needs all of them.
         */
        override fun getSupportedRoutes(): Array<out CallAudioRouter.AudioRoute>? {
            return CallAudioRouter.AudioRoute.values().filter {
                val state = getCallAudioState()
                state != null && (state.supportedRouteMask and it.routeMask) == it.routeMask }.toTypedArray()
        }

        fun getCallAudioState(): CallAudioState? {
            return CallService.instance?.getCallAudioState()
        }

        override fun setMuted(muted: Boolean?) {
            if(muted != null) {
                CallService.instance?.setMuted(muted)
            }
        }

        override fun isMuted(): Boolean? {
            return getCallAudioState()?.isMuted
        }

        override fun isSpeakerphoneOn(): Boolean? {
            // Yields false, never null, when no audio state is available.
            return getAudioRoute() == CallAudioRouter.AudioRoute.SPEAKER
        }

        override fun onCallAudioStateChanged(state: CallAudioState) {
            dispatch(unnamed.CallAudioRouterImpl.SetAudioStateAction(state))
        }

        override fun getAudioRoute(): CallAudioRouter.AudioRoute? {
            val state = getCallAudioState()
            val route: Int? = state?.route
            // Only an exact mask match counts; a route value that equals no single enum mask gives
            // null.
            return CallAudioRouter.AudioRoute.values().firstOrNull { route != null && it.routeMask == route }
        }

        /**
         * Run against each listener by dispatch: mute is always reported, the route only when it
         * matches an AudioRoute.
         */
        internal class SetAudioStateAction(private val state: CallAudioState) : Function1<CallAudioRouter.CallAudioRouterListener, Unit> {
            override operator fun invoke(listener: CallAudioRouter.CallAudioRouterListener) {
                listener.onMuteChanged(state.isMuted)
                val route : Int? = state.route
                val audioRoute = CallAudioRouter.AudioRoute.values().firstOrNull { route != null && it.routeMask == route }
                if(audioRoute != null) {
                    listener.onAudioRouteChanged(audioRoute)
                }
            }
        }
    }
