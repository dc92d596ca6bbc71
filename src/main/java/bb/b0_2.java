package bb;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds z_2 from a parcel: id 1 int, id 2 y_2 request, ids 3 and 4 binders. Other ids are
 * skipped.
 */
public final class b0_2
    implements Parcelable.Creator<z_2> {
  @Override
  public final z_2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = ma.b_2.q(parcel);
    // The int field defaults to 1 when the parcel omits it.
    int i = 1;
    y_2 request = null;
    IBinder iBinder = null;
    IBinder iBinder2 = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
        case 1:
          i = ma.b_2.m(parcel, header);
          break;
        case 2:
          request =
              ma.b_2.b(
                  parcel, header, y_2.CREATOR);
          break;
        case 3:
          iBinder = ma.b_2.l(parcel, header);
          break;
        case 4:
          iBinder2 = ma.b_2.l(parcel, header);
          break;
        default:
          ma.b_2.p(parcel, header);
          break;
      }
    }

    ma.b_2.g(parcel, validateObjectHeader);

    return new z_2(i, request, iBinder, iBinder2);
  }

  @Override
  public final z_2[] newArray(int size) {
    return new z_2[size];
  }
}
