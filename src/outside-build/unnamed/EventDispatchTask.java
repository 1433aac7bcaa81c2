/*
 * Captures an event's name, package, timestamp, parameter bundle, three flags and client package
 * when it is built. When run on whatever thread it is posted to, it passes them unchanged to
 * MeasurementService.logEvent.
 */
package unnamed;

import android.os.Bundle;

/** Forwards an event with all its arguments to the measurement service. */
public final class EventDispatchTask implements Runnable {
    public final MeasurementService manager;
    public final String eventName;
    public final String packageName;
    public final long timestamp;
    public final Bundle params;
    public final boolean isCustom;
    public final boolean maskParams;
    public final boolean logEvent;
    public final String clientAppPackageName;

    public EventDispatchTask(MeasurementService measurementService, String eventName, String packageName, long timestamp, Bundle bundle, boolean isCustom, boolean maskParams, boolean logEvent, String clientAppPackageName) {
        this.manager = measurementService;
        this.eventName = eventName;
        this.packageName = packageName;
        this.timestamp = timestamp;
        this.params = bundle;
        this.isCustom = isCustom;
        this.maskParams = maskParams;
        this.logEvent = logEvent;
        this.clientAppPackageName = clientAppPackageName;
    }

    @Override
    public final void run() {
        // The bundle is passed on as it was stored, not copied, so any change made to it before
        // run is included.
        this.manager.logEvent(eventName, packageName, timestamp, params, isCustom, maskParams, logEvent, clientAppPackageName);
    }
}
