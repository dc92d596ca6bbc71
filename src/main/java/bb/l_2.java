package bb;

import com.google.android.gms.location.LocationResult;

public final class l_2 implements com.google.android.gms.common.api.internal.ListenerHolder.Notifier {
  /** The location result. */
  public final LocationResult a;

  /**
   * Creates a location notification for {@code locationResult}.
   *
   * @param locationResult the location result to deliver
   */
  public l_2(LocationResult locationResult) {
    this.a = locationResult;
  }

  /**
   * Hands the stored result to the listener, which must be an fb.b_2.
   */
  @Override
  public final void notifyListener(Object listener) {
    ((com.google.android.gms.location.LocationCallback) listener).onLocationResult(a);
  }

  @Override
  public final void onNotifyListenerFailed() {
  }
}
