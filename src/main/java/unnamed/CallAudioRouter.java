package unnamed;

import android.telecom.CallAudioState;

import com.lanlador.call.dialer.R;

/**
 * Main call audio interface. It is an extension of {@link ListenerHost} for all the audio manipulations during a call.
 * Supports methods {@link #setSpeakerphoneOn(Boolean)}, {@link #setMuted(Boolean)} and {@link
 * #setAudioRoute(AudioRoute)}.
 *
 */
public interface CallAudioRouter extends ListenerHost<CallAudioRouter.CallAudioRouterListener> {
    /**
     * Represents different Audio routes for a call.
     */
    enum AudioRoute {
        SPEAKER(CallAudioState.ROUTE_SPEAKER, R.string.audio_route_speaker),
        EARPIECE(CallAudioState.ROUTE_EARPIECE, R.string.audio_route_earpiece),
        BLUETOOTH(CallAudioState.ROUTE_BLUETOOTH, R.string.audio_route_bluetooth),
        WIRED_HEADSET(CallAudioState.ROUTE_WIRED_HEADSET, R.string.audio_route_wired_headset),
        WIRED_OR_EARPIECE(CallAudioState.ROUTE_WIRED_OR_EARPIECE,
            R.string.audio_route_wired_or_earpiece);

        public final int routeMask;

        public final int labelResId;

        AudioRoute(int routeMask, int labelResId) {
            this.routeMask = routeMask;
            this.labelResId = labelResId;
        }
    }

    /**
     * Current Audio route of the call.
     *
     * @return Returns the current active Audio route.
     */
    AudioRoute getAudioRoute();

    /**
     * Set Audio route for a call.
     *
     * @param route Given audio route
     */
    void setAudioRoute(AudioRoute route);

    /**
     * Get all the supported Audio routes for the current call.
     *
     * @return an array of all the supported audio routes.
     */
    AudioRoute[] getSupportedRoutes();

    /**
     * Call to get speaker phone status.
     *
     * @return TRUE - Speaker phone is on, FALSE otherwise.
     */
    Boolean isSpeakerphoneOn();

    /**
     * Set speaker phone.
     *
     * @param on TRUE - on, FALSE - otherwise.
     */
    void setSpeakerphoneOn(Boolean on);

    /**
     * Call to get mute status.
     *
     * @return TRUE - Mute is on, FALSE otherwise.
     */
    Boolean isMuted();

    /**
     * Set mute.
     *
     * @param muted TRUE - on, FALSE - otherwise.
     */
    void setMuted(Boolean muted);

    /**
     * Call to notify {@link CallAudioRouter} if Audio route for the current call has changed.
     *
     * @param callAudioState Audio route information after change.
     */
    void onCallAudioStateChanged(CallAudioState callAudioState);

    /**
     * Listener for Audio route for the current call has changed.
     */
    interface CallAudioRouterListener {
        /**
         * Audio route for the current call has changed.
         *
         * @param audioRoute New Audio route of the call.
         */
        void onAudioRouteChanged(AudioRoute audioRoute);

        /**
         * Call to notify if mute for the current call has changed.
         *
         * @param muteChanged new mute state.
         */
        void onMuteChanged(boolean muteChanged);
    }
}
