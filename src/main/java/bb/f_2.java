package bb;

import android.os.IBinder;

/**
 * RPC client stub for implementations of {@link e_2}.
 *
 */
public final class f_2 extends com.google.android.gms.internal.location.zza
    implements e_2 {
  /**
   * Uses the same descriptor string that d_2 registers, so both sides of the binder match.
   */
  public f_2(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback");
  }

  // This proxy does not support these calls.
  @Override
  public final void n(c_2 status) {
    throw new AbstractMethodError();
  }

  @Override
  public final void T() {
    throw new AbstractMethodError();
  }
}
