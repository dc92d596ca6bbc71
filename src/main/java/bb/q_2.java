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
      ja.d_2.a_2 callbacks,
      ja.d_2.b_2 failedListener, String clientName,
      la.e_2 clientSettings) {
    super(
        context,
        looper,
        callbacks,
        failedListener,
        clientName,
        clientSettings);
    C = new j_2(context, B);
  }

  /**
   * Removes the location updates registered under the listener key.
   *
   * @param listener  key of the listener to remove
   */
  public final void F(
      com.google.android.gms.common.api.internal.c_2.a_2<fb.b_2> listener,
      e_2 callback) {
    C.a.o();

    com.google.android.gms.common.internal.a_2.i(listener, "Invalid null listener key");
    // Removal locks C.e, the same map lock j_2.a takes when it registers.
    synchronized (C.e) {
      m_2 holder =
          C.e.remove(listener);
      if (holder != null) {
        // The listener holder's fields are cleared before the removal request is sent.
        synchronized (holder) {
          com.google.android.gms.common.api.internal.c_2 listenerHolder = holder.b;
          listenerHolder.b = null;
          listenerHolder.c = null;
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
    // On disconnect, when a() holds, listeners are removed and mock mode is reset before super.l
    // runs. A failure during this is logged and does not stop the disconnect.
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
