package unnamed;

/**
 * An interface for a listener that receives ad event callbacks.
 *
 */
public interface AdEventListener {

    /**
     * Callback method for an ad impression.
     */
    void onAdImpression();

    /**
     * Callback method for when a user is about to leave application.
     */
    void onAdLeftApplication();

    /**
     * Callback method for when an app event is received.
     *
     * @param name Source of the event.
     * @param info Info about event.
     * @param uid  Event value.
     */
    void onAppEvent(AdEventSource name, String info, String uid);

    /**
     * Callback method for when the user clicked an ad
     */
    void onAdClicked();

    /**
     * Callback method for when the ad is closed.
     */
    void onAdClosed();

    /**
     * Callback method for when the ad is opened.
     */
    void onAdOpened();

}
