/*
 * A Parcelable creator for c_2. It reads field 1 as a Status and skips every other field until the
 * end position recorded in the header.
 */
package bb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class b_2 implements Parcelable.Creator<c_2> {
  @Override
  public final c_2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // A parcel without field 1 yields a c_2 whose status is null.
    Status status = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
        case 1:
          status =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(
                  parcel, header, Status.CREATOR);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // If reading did not stop exactly at the recorded end, SafeParcelReader throws here.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

    return new c_2(status);
  }

  @Override
  public final c_2[] newArray(int size) {
    return new c_2[size];
  }
}
