/*
 * A remote interface for the location manager service; i_2 implements it by sending each call as a
 * numbered Binder transaction.
 */
package bb;

import android.location.Location;
import android.os.IInterface;

public interface g_2 extends IInterface {
  void V(boolean mockMode);

  void S(v_2 request);

  @Deprecated
  Location a();

  Location i0(String token);

  void p(z_2 settings);

  void r(com.google.android.gms.location.LocationSettingsRequest request,
      h_2 settingsCallback, String tag);
}
