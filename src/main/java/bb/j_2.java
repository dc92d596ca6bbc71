/*
 * Tracks location listener registrations against the service reached through field a, in three
 * maps keyed by listener key. Method a registers a callback holder in e and sends an update
 * request. Method b sends a removal for every holder in all three maps and empties them. Method c
 * switches mock mode off at the service when the boolean field b says it is on.
 */
package bb;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class j_2 {
  public final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<Object>, p_2>
      c = new HashMap<>();
  public final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<Object>, n_2>
      d = new HashMap<>();
  public final Map<com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationCallback>, m_2>
      e = new HashMap<>();
  public final com.google.android.gms.internal.location.zzbg a;
  public boolean b = false;

  public j_2(
      Context context,
      com.google.android.gms.internal.location.zzbg connectionManager) {
    this.a = connectionManager;
  }

  public final void a(t_2 request,
      com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> listenerHolder,
      e_2 locationCallback) {
    a.o();
    m_2 holder = null;
    com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey<com.google.android.gms.location.LocationCallback> listenerKey =
        listenerHolder.getListenerKey();
    // A holder already stored under the key is reused, so repeated registrations of one listener
    // send requests carrying the same m_2. With no key, nothing is stored and no request is sent.
    if (listenerKey != null) {
      synchronized (e) {
        holder = e.get(listenerKey);
        if (holder == null) {
          holder = new m_2(listenerHolder);
        }
        e.put(listenerKey, holder);
      }
    }
    if (holder == null) {
      return;
    }
    g_2 service =
        (g_2) a.p();
    // Operation 1 builds the update request from the holder and, if a callback was given, its
    // binder.
    v_2 updateRequest = new v_2(
        1,
        request,
        null,
        null,
        holder,
        locationCallback != null ? locationCallback.asBinder() : null);
    service.S(updateRequest);
  }

  public final void b() {
    g_2 service;

    // Each map is locked while it is walked and cleared, so a concurrent call to a cannot add to e
    // while removals are being sent.
    synchronized (c) {
      for (p_2 holder: c.values()) {
        if (holder != null) {
          service = (g_2) a.p();
          // Holders in c are removed with operation 2, the same code that z_2 gets for the
          // wrappers in d.
          service.S(new v_2(
              2, null, holder, null, null, null));
        }
      }
      c.clear();
    }

    synchronized (e) {
      for (m_2 holder: e.values()) {
        if (holder != null) {
          service = (g_2) a.p();
          service.S(
              v_2.i(holder, null));
        }
      }
      e.clear();
    }

    synchronized (d) {
      for (n_2 wrapper: d.values()) {
        if (wrapper != null) {
          service = (g_2) a.p();
          service.p(
              new z_2(2, null, wrapper, null));
        }
      }
      d.clear();
    }
  }

  public final void c() {
    // The service is told to leave mock mode only when b records it as on, and b is then reset to
    // false.
    if (b) {
      a.o();
      ((g_2) a.p()).V(false);
      b = false;
    }
  }
}
