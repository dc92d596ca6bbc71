/*
 * A Parcelable creator that rebuilds a y_2 from a safe-parcel encoding. It reads field headers
 * until the end position recorded in the object header. Field 1 is read as a zzs, field 2 as a
 * ClientIdentity list and field 3 as a string; unknown ids are skipped, so newer writers stay
 * readable.
 */
package bb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzs;

import java.util.List;

public final class a0_2
    implements Parcelable.Creator<y_2> {
  @Override
  public final y_2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
    // Fields missing from the parcel keep the defaults y_2.r and y_2.q, and the string stays null.
    zzs request = y_2.r;
    List<com.google.android.gms.common.internal.ClientIdentity> list = y_2.q;
    String str = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = parcel.readInt();
      // The low 16 bits of each header hold the field id. The whole header is passed on to
      // SafeParcelReader to read that field's value.
      switch (0xFFFF & header) {
        case 1:
          request =
              com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(
                  parcel, header, zzs.CREATOR);
          break;
        case 2:
          list = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createTypedList(parcel, header, com.google.android.gms.common.internal.ClientIdentity.CREATOR);
          break;
        case 3:
          str = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
          break;
        default:
          com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
          break;
      }
    }

    // ensureAtEnd checks that reading stopped exactly at the recorded end, so a malformed length
    // fails here rather than corrupting later reads.
    com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, validateObjectHeader);

    return new y_2(request, list, str);
  }

  @Override
  public final y_2[] newArray(int size) {
    return new y_2[size];
  }
}
