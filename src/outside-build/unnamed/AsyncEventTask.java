/*
 * Runs one of four calls on a measurement service as a MeasurementTask. The constructor fixes a
 * type code and stores a target and an argument, and execute dispatches on that code. Types 0 to 2
 * reach the service through MeasurementClient.service directly. Type 3 reaches it through the
 * LifecycleCallbacks' client. Only type 1 does anything in onError.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

import java.util.Objects;

public final class AsyncEventTask extends MeasurementTask {

    /**
     * 0 calls setConsent, 1 calls getCachedAppInstanceId, and 2 registers an event listener. Any
     * other value, which is 3 from the constructors, reports an activity stop.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public AsyncEventTask(MeasurementClient client, Bundle bundle) {
        this.type = 0;
        this.target = client;
        this.argument = bundle;
        super(client, true);
    }

    public AsyncEventTask(MeasurementClient client, ResultListener resultListener) {
        this.type = 1;
        this.target = client;
        this.argument = resultListener;
        super(client, true);
    }

    public AsyncEventTask(MeasurementClient client, MeasurementEventListener eventListener) {
        this.type = 2;
        this.target = client;
        this.argument = eventListener;
        super(client, true);
    }

    public AsyncEventTask(LifecycleCallbacks callbacks, Activity activity) {
        this.type = 3;
        this.target = callbacks;
        this.argument = activity;
        super(callbacks.client, true);
    }

    @Override
    public final void execute() {
        switch (this.type) {
            case 0:
                MeasurementService service = ((MeasurementClient) this.target).service;
                // Throws NullPointerException with the message null reference when the client has
                // no service at execution time.
                Objects.requireNonNull(service, "null reference");
                // Consent passes timestamp, while the activity-stop call below passes
                // elapsedTimestamp. Both come from MeasurementTask.
                service.setConsent((Bundle) this.argument, this.timestamp);
                return;
            case 1:
                MeasurementService service1 = ((MeasurementClient) this.target).service;
                Objects.requireNonNull(service1, "null reference");
                service1.getCachedAppInstanceId((ResultListener) this.argument);
                return;
            case 2:
                MeasurementService service2 = ((MeasurementClient) this.target).service;
                Objects.requireNonNull(service2, "null reference");
                service2.registerOnMeasurementEventListener((MeasurementEventListener) this.argument);
                return;
            default:
                MeasurementService service3 = ((LifecycleCallbacks) this.target).client.service;
                Objects.requireNonNull(service3, "null reference");
                // The activity is wrapped in an ObjectWrapper before it is handed to the service.
                service3.onActivityStopped(new ObjectWrapper<>((Activity) this.argument), this.elapsedTimestamp);
                return;
        }
    }

    @Override
    public void onError() {
        switch (this.type) {
            case 1:
                ResultListener resultListener = (ResultListener) this.argument;
                // The listener receives null, so it still gets an answer when the call fails.
                resultListener.onResult(null);
                return;
            default:
                return;
        }
    }
}
