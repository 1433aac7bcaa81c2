package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagBinderCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    boolean flag = false;
    while (parcel.dataPosition() < i) {
      int j = parcel.readInt();
      char c = (char)j;
      if (c != '\001') {
        if (c != '\002') {
          SafeParcelReader.skipUnknownField(parcel, j);
          continue;
        } 
        binder = SafeParcelReader.readIBinder(parcel, j);
        continue;
      } 
      flag = SafeParcelReader.readBoolean(parcel, j);
    } 
    SafeParcelReader.ensureAtEnd(parcel, i);
    return new Trigger(flag, binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Trigger[size];
  }
}
