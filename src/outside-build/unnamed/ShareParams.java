/*
 * Parcelable bundle of display strings, an optional Intent, a listener and a cancelable flag. The
 * two short constructors fill the values they don't take with null and false, and pass the
 * listener to the full constructor wrapped in a BinderWrapper. The full constructor turns that
 * binder back into a listener. writeToParcel wraps the listener again so it crosses the parcel as
 * a binder, and CREATOR is set once in the static block.
 */
package unnamed;

import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ShareParams extends SafeParcelableBase {
    public static final Parcelable.Creator<ShareParams> CREATOR;
    public final String accountName;
    public final boolean cancelable;
    public final String detail;
    public final String displayName;
    public final String email;
    public final String extra;
    public final Intent intent;
    public final ShareListener listener;
    public final String subtitle;
    public final String label;

    public ShareParams(final Intent intent, final ShareListener listener) {
        // Intent-only form: every string is null and cancelable is false.
        this(null, null, null, null, null, null, null, intent, new BinderWrapper(listener), false);
    }

    public ShareParams(final String displayName, final String accountName, final String email, final String label, final String detail, final String extra, final String subtitle, final ShareListener listener) {
        // String form: the intent is null and cancelable is false.
        this(displayName, accountName, email, label, detail, extra, subtitle, null, new BinderWrapper(listener), false);
    }

    public ShareParams(final String displayName, final String accountName, final String email, final String label, final String detail, final String extra, final String subtitle, final Intent intent, final IBinder binder, final boolean cancelable) {
        this.displayName = displayName;
        this.accountName = accountName;
        this.email = email;
        this.label = label;
        this.detail = detail;
        this.extra = extra;
        this.subtitle = subtitle;
        this.intent = intent;
        // The binder is converted back into a listener, so listener holds whatever
        // BinderWrapper.unwrap yields for it.
        this.listener = (ShareListener) BinderWrapper.unwrap(WrapperInterface.Stub.asInterface(binder));
        this.cancelable = cancelable;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        // Fields are written between beginHeader and finishHeader, each under its own slot number
        // from 2 to 10; changing a slot number or the order changes the parcel layout.
        final int header = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 2, this.displayName, false);
        ParcelWriter.writeString(parcel, 3, this.accountName, false);
        ParcelWriter.writeString(parcel, 4, this.email, false);
        ParcelWriter.writeString(parcel, 5, this.label, false);
        ParcelWriter.writeString(parcel, 6, this.detail, false);
        ParcelWriter.writeString(parcel, 7, this.extra, false);
        ParcelWriter.writeString(parcel, 8, this.subtitle, false);
        ParcelWriter.writeParcelable(parcel, 9, this.intent, flags, false);
        final ShareListener listener = this.listener;
        ParcelWriter.writeBinder(parcel, 10, new BinderWrapper(listener), false);
        final boolean cancelable = this.cancelable;
        // The flag is written by hand as a header int followed by 1 for true or 0 for false.
        parcel.writeInt(262155);
        parcel.writeInt(cancelable ? 1 : 0);
        ParcelWriter.finishHeader(parcel, header);
    }

    static {
        CREATOR = new ShareParamsCreator();
    }
}
