/*
 * Rebuilds a Trigger from a safe parcel by reading fields until the object's end position: field 1
 * is the boolean flag, field 2 is the IBinder, and other field ids are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class FlagBinderCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    boolean flag = false;
    while (parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The field id is the low 16 bits of the header, and absent fields keep false and null.
      char fieldId = (char)header;
      if (fieldId != '\001') {
        if (fieldId != '\002') {
          SafeParcelReader.skipUnknownField(parcel, header);
          continue;
        } 
        binder = SafeParcelReader.readIBinder(parcel, header);
        continue;
      } 
      flag = SafeParcelReader.readBoolean(parcel, header);
    } 
    // Fails if reading did not stop exactly at the recorded end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new Trigger(flag, binder);
  }

  @Override
  public final Object[] newArray(int size) {
    return new Trigger[size];
  }
}
