/*
 * A receiving stub for e_2 callbacks. Code 1 reads a c_2 through w_2.a with c_2.CREATOR and passes
 * it to n, code 2 calls T, and any other code is reported as unhandled.
 */
package bb;

import android.os.Parcel;

/**
 * RPC stub for classes implementing {@link e_2}.
 *
 */
public abstract class d_2
    extends a_2
    implements e_2 {
  public d_2() {
    super("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  @Override
  public final boolean d(int code, Parcel data,
      Parcel reply, int flags) {
    switch (code) {
      case 1:
          n(w_2.a(data, c_2.CREATOR));
        break;
      case 2:
        T();
        break;
      default:
        return false;
    }
    return true;
  }
}
