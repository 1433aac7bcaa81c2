package unnamed;

import android.os.Bundle;
import android.os.Parcel;

public abstract class EventHandlerProxyStub extends jl2 implements g23 {
    public EventHandlerProxyStub() {
        super("com.google.android.gms.measurement.api.internal.IEventHandlerProxy");
    }

    @Override
    public final boolean I(int i, Parcel parcel, Parcel parcel2, int i2) {
        // Code 1 delivers an event made of two strings, an optional Bundle and a long. Code 2
        // replies with an int after the no-exception header.
        if (i == 1) {
            ((oq3) this).p1(parcel.readString(), parcel.readString(), (Bundle) mm2.a(parcel, Bundle.CREATOR), parcel.readLong());
        } else if (i != 2) {
            // Any other transaction code is reported as unhandled.
            return false;
        } else {
            int b = ((oq3) this).b();
            parcel2.writeNoException();
            parcel2.writeInt(b);
            return true;
        }
        parcel2.writeNoException();
        return true;
    }
}
