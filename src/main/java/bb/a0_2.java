package bb;

import android.os.Parcel;
import android.os.Parcelable;

import fb.f0_2;

import java.util.List;

/**
 * Rebuilds y_2 from a parcel. Fields are matched by the low 16 bits of each header: 1 request, 2
 * list, 3 string. Unknown ids are skipped.
 */
public final class a0_2
    implements Parcelable.Creator<y_2> {
  @Override
  public final y_2 createFromParcel(Parcel parcel) {
    int validateObjectHeader = ma.b_2.q(parcel);
    // Fields absent from the parcel keep the defaults held in y_2.
    f0_2 request = y_2.r;
    List<la.d_2> list = y_2.q;
    String str = null;

    while (parcel.dataPosition() < validateObjectHeader) {
      int header = parcel.readInt();
      switch (0xFFFF & header) {
        case 1:
          request =
              ma.b_2.b(
                  parcel, header, f0_2.CREATOR);
          break;
        case 2:
          list = ma.b_2.f(parcel, header, la.d_2.CREATOR);
          break;
        case 3:
          str = ma.b_2.c(parcel, header);
          break;
        default:
          ma.b_2.p(parcel, header);
          break;
      }
    }

    ma.b_2.g(parcel, validateObjectHeader);

    return new y_2(request, list, str);
  }

  @Override
  public final y_2[] newArray(int size) {
    return new y_2[size];
  }
}
