package bb;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

/**
 * RPC client stub for implementations of {@link g_2}.
 *
 */
public final class i_2 extends wa.b_2
    implements g_2 {

  /**
   * Transaction codes below must match the remote service: 12 V, 59 S, 7 a, 80 i0, 75 p, 63 r.
   */
  public i_2(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 2);
  }

  @Override
  public final void V(boolean mockMode) {
    Parcel parcel = U0();
    int flag = w_2.a;
    // The boolean is sent as an int, 1 for true and 0 for false.
    parcel.writeInt(mockMode ? 1 : 0);
    Y0(12, parcel);
  }

  @Override
  public final void S(
      v_2 request) {
    Parcel parcel = U0();
    w_2.b(parcel, request);
    Y0(59, parcel);
  }

  @Override
  public final Location a() {
    Parcel parcel = X0(7, U0());
    Location location = w_2.a(parcel, Location.CREATOR);
    // The reply parcel is recycled only after the Location has been read from it.
    parcel.recycle();
    return location;
  }

  @Override
  public final Location i0(String str) {
    Parcel parcel = U0();
    parcel.writeString(str);
    Parcel reply = X0(80, parcel);
    Location location = w_2.a(reply, Location.CREATOR);
    reply.recycle();
    return location;
  }

  @Override
  public final void p(
      z_2 settings) {
    Parcel parcel = U0();
    w_2.b(parcel, settings);
    Y0(75, parcel);
  }

  @Override
  public final void r(fb.d_2 request,
      h_2 settingsCallback, String tag) {
    Parcel parcel = U0();
    w_2.b(parcel, request);
    // The callback must be an a_2 binder; any other h_2 fails this cast.
    parcel.writeStrongBinder((a_2) settingsCallback);
    parcel.writeString(tag);
    Y0(63, parcel);
  }
}
