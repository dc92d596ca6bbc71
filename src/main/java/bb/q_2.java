/*
 * A location client built on x_2 that owns a j_2 listener registry bound to the superclass field
 * B. F removes one callback registration and asks the service to drop it. l first cleans up every
 * tracked listener and mock mode when a() is true, then hands off to x_2.l.
 */
package bb;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

/**
 * Implementation of the location client.
 *
 */
public final class q_2 extends x_2 {
  public final j_2 C;

  public q_2(Context context, Looper looper,
      com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks callbacks,
      com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener failedListener, String clientName,
      com.google.android.gms.common.internal.ClientSettings clientSettings) {
    super(
        context,
        looper,
        callbacks,
        failedListener,
        clientName,
        clientSettings);
    // B comes from the superclass, so it must be set by x_2's constructor before this line runs.
    C = new j_2(context, B);
  }

  /**
   * Removes the location updates registered under the listener key.
   *
   * @param listener  key of the listener to remove
   */
  public final void F(
      com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationCallback> listener,
      e_2 callback) {
    C.a.o();

    com.google.android.gms.common.internal.Preconditions.checkNotNull(listener, "Invalid null listener key");
    // Removal holds the same lock on e that j_2.a and j_2.b use, so a registration cannot
    // interleave with it.
    synchronized (C.e) {
      m_2 holder =
          C.e.remove(listener);
      if (holder != null) {
        // The listener holder is cleared under the m_2's own lock before the removal request is
        // sent to the service.
        synchronized (holder) {
          com.google.android.gms.common.api.internal.ListenerHolder listenerHolder = holder.b;
          listenerHolder.clear();
        }
        ((g_2)
            C.a.p())
                .S(
                    v_2.i(holder, callback));
      }
    }
  }

  @Override
  public final void l() {
    // Locking C serialises cleanup of the registry. A failure during cleanup is logged and does
    // not stop super.l() from running.
    synchronized (C) {
      if (a()) {
        try {
          C.b();
          C.c();
        } catch (Exception even) {
          Log.e("LocationClientImpl", "Client disconnected before listeners could be "
              + "cleaned up", even);
        }
      }
      super.l();
    }
  }
}
