/*
 * Carries a package name, three flags and a context across a parcel. The context is unwrapped from
 * a binder on construction and wrapped in a new yp0 when written.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableContextParams extends r {
    public static final Parcelable.Creator<ParcelableContextParams> CREATOR =
            new df5();

    public final Context context;

    public final boolean enableCache;

    public final boolean enableLogging;

    public final boolean enableOverlay;

    public final String packageName;

    public ParcelableContextParams(
            String packageName,
            boolean enableCache,
            boolean enableLogging,
            IBinder binder,
            boolean enableOverlay) {
        this.packageName = packageName;
        this.enableCache = enableCache;
        this.enableLogging = enableLogging;
        // The binder is turned back into an object through na0.a.Z and yp0.n0; any result that is
        // not a Context throws ClassCastException here.
        this.context = (Context) yp0.n0(na0.a.Z(binder));
        this.enableOverlay = enableOverlay;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // start is kept so that m11.k can close the same block once every field is written.
        int start = m11.j(parcel, 20293);
        m11.e(parcel, 1, this.packageName, false);
        boolean cache = this.enableCache;
        // Each boolean is written as its own header int followed by 1 for true or 0 for false,
        // while the string and the context go through m11 helpers.
        parcel.writeInt(262146);
        parcel.writeInt(cache ? 1 : 0);
        boolean logging = this.enableLogging;
        parcel.writeInt(262147);
        parcel.writeInt(logging ? 1 : 0);
        Context context = this.context;
        m11.c(parcel, 4, new yp0(context), false);
        boolean overlay = this.enableOverlay;
        parcel.writeInt(262149);
        parcel.writeInt(overlay ? 1 : 0);
        m11.k(parcel, start);
    }
}
