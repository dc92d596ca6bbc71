/*
 * A client proxy for g_2. It packs each call's arguments into a Parcel and sends it under a fixed
 * transaction code. Only the two Location queries, a and i0, wait for a reply and read a Location
 * from it; the other calls send without reading anything back.
 */
package bb;

import android.location.Location;
import android.os.IBinder;
import android.os.Parcel;

/**
 * RPC client stub for implementations of {@link g_2}.
 *
 */
public final class i_2 extends com.google.android.gms.internal.location.zza
    implements g_2 {

  public i_2(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void V(boolean mockMode) {
    Parcel parcel = zza();
    int flag = w_2.a;
    parcel.writeInt(mockMode ? 1 : 0);
    // The boolean is sent as an int: 1 for true, 0 for false.
    zzx(12, parcel);
  }

  @Override
  public final void S(
      v_2 request) {
    Parcel parcel = zza();
    w_2.b(parcel, request);
    zzx(59, parcel);
  }

  @Override
  public final Location a() {
    Parcel parcel = zzw(7, zza());
    Location location = w_2.a(parcel, Location.CREATOR);
    // The reply Parcel is recycled only after the Location has been read from it.
    parcel.recycle();
    return location;
  }

  @Override
  public final Location i0(String str) {
    Parcel parcel = zza();
    parcel.writeString(str);
    // Transaction 80 carries the token string and returns the reply parcel, from which the
    // Location is read.
    Parcel reply = zzw(80, parcel);
    Location location = w_2.a(reply, Location.CREATOR);
    reply.recycle();
    return location;
  }

  @Override
  public final void p(
      z_2 settings) {
    Parcel parcel = zza();
    w_2.b(parcel, settings);
    zzx(75, parcel);
  }

  @Override
  public final void r(com.google.android.gms.location.LocationSettingsRequest request,
      h_2 settingsCallback, String tag) {
    Parcel parcel = zza();
    w_2.b(parcel, request);
    // The callback is cast to a_2 so it can be written as a binder. settingsCallback must
    // therefore extend a_2, as k_2 does, or this throws ClassCastException.
    parcel.writeStrongBinder((a_2) settingsCallback);
    parcel.writeString(tag);
    zzx(63, parcel);
  }
}
