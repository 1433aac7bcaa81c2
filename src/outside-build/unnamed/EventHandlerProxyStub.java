/*
 * A Binder stub for the event-handler proxy interface. Transaction 1 calls p1 with two strings, a
 * Bundle and a long, read in that order. Transaction 2 replies with the int from b. Other codes
 * return false.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends jl2 implements g23 {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean I(int code, Parcel data, Parcel reply, int flags) {
        if (code == 1) {
            ((oq3) this).p1(data.readString(), data.readString(), (Bundle) mm2.a(data, Bundle.CREATOR), data.readLong());
        } else if (code != 2) {
            // Returning false leaves unknown transaction codes unhandled by this stub.
            return false;
        } else {
            int version = ((oq3) this).b();
            reply.writeNoException();
            reply.writeInt(version);
            return true;
        }
        reply.writeNoException();
        return true;
    }
}
