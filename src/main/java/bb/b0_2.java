/*
 * A Parcelable creator that rebuilds a z_2 from a safe-parcel stream. It reads field 1 as an int,
 * field 2 as a y_2, and fields 3 and 4 as binders. Any other ids are skipped, and reading must end
 * exactly where the header said.
 */
package bb;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class b0_2
    implements Parcelable.Creator<z_2> {
  @Override
  public final z_2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // The int field defaults to 1 when absent; the request and both binders default to null.
    int i = 1;
    y_2 request = null;
    IBinder iBinder = null;
    IBinder iBinder2 = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
        case 1:
          i = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          request =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(
                  parcel, header, y_2.CREATOR);
          break;
        case 3:
          iBinder = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
          break;
        case 4:
          iBinder2 = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readIBinder(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

    // The constructor arguments follow field order 1 to 4, so changing a field id here also
    // requires matching the writer of z_2.
    return new z_2(i, request, iBinder, iBinder2);
  }

  @Override
  public final z_2[] newArray(int size) {
    return new z_2[size];
  }
}
