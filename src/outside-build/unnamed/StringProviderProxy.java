/*
 * Wraps an IBinder as a StringProvider, passing BinderProxy an interface descriptor and 1.
 */
package unnamed;

import android.os.IBinder;

public final class StringProviderProxy extends BinderProxy implements StringProvider {
    public StringProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IStringProvider", 1);
    }
}
