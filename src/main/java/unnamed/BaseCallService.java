/*
 * Injects the in-call service through a service component before InCallService.onCreate runs, so
 * the fields are ready by the time the platform starts binding calls.
 */
package unnamed;

import android.content.Context;
import android.telecom.InCallService;

import com.lanlador.call.dialer.services.CallService;

/** CallService's base: the object graph fills the service's fields before onCreate uses them. */
public abstract class BaseCallService extends InCallService {
    /**
     * Ensures the injection happens at most once, even if inject is called again later.
     */
    private boolean injected = false;

    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            Context application = getApplicationContext();
            // With any other application class nothing is injected and the fields stay unset.
            if (application instanceof BaseApplication) {
                ((BaseApplication) application).component.serviceComponentBuilder().service(this).build()
                        .injectCallService((CallService) this);
            }
        }
    }
}
