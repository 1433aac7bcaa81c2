/*
 * Wraps one Application in a zero-argument function that returns that same object each time, so it
 * can seed a lazy initializer.
 */
package unnamed;

import android.app.Application;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ApplicationProvider extends Lambda<Application> implements Function0<Application> {
    public final Application application;

    @Override
    public Application invoke() {
        return this.application;
    }

    public ApplicationProvider(Application application) {
        // Arity zero matches the Function0 contract.
        super(0);
        this.application = application;
    }
}
