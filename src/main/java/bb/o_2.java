/*
 * A listener notifier built from a LocationAvailability. notifyListener expects a LocationCallback
 * and throws ClassCastException for any other listener.
 */
package bb;

import com.google.android.gms.location.LocationAvailability;

public final class o_2
    implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {

  public o_2(LocationAvailability locationAvailability) {
  }

  @Override
  public final void notifyListener(Object listener) {
    com.google.android.gms.location.LocationCallback callback = (com.google.android.gms.location.LocationCallback) listener;
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
