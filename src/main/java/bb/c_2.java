package bb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Holds a {@link Status} result that can be deserialized using Parcelable.
 *
 */
public final class c_2 extends ma.a_2 implements ja.h_2 {
  public static final Parcelable.Creator<c_2> CREATOR;

  /** The response status. */
  public final Status n;

  static {
    new c_2(Status.s);
    CREATOR = new b_2();
  }

  /**
   * Constructs a result from the status.
   */
  public c_2(Status status) {
    this.n = status;
  }

  @Override
  public final Status c() {
    return n;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    // Field ids written here must match those read in b_2. The status goes under id 1.
    int headerStart = ma.c_2.h(parcel, 20293);
    ma.c_2.d(parcel, 1, n, flags, false);
    ma.c_2.k(parcel, headerStart);
  }
}
