/*
 * Parcelable creator that rebuilds com.google.android.gms.internal.ads.l instances from a parcel
 * and allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdParcelCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    return new com.google.android.gms.internal.ads.l(parcel);
  }

  @Override
  public final Object[] newArray(int size) {
    return new com.google.android.gms.internal.ads.l[size];
  }
}
