/*
 * A Parcelable wrapper for a single Status, exposed as this result's status. It is written as
 * safe-parcel field 1 and read back by b_2.
 */
package bb;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

/**
 * Holds a {@link Status} result that can be deserialized using Parcelable.
 *
 */
public final class c_2 extends com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable implements com.google.android.gms.common.api.Result {
  public static final Parcelable.Creator<c_2> CREATOR;

  /** The response status. */
  public final Status n;

  static {
    new c_2(Status.RESULT_SUCCESS);
    CREATOR = new b_2();
  }

  /**
   * Constructs a result from the status.
   */
  public c_2(Status status) {
    this.n = status;
  }

  @Override
  public final Status getStatus() {
    return n;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int headerStart = com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    // Field id 1 must match the case that b_2 reads. The final false means a null status writes no
    // field at all, so it reads back as null.
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, 1, n, flags, false);
    com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
  }
}
