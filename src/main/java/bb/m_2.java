package bb;

/**
 * Holds the listener holder of a {@link fb.b_2}.
 *
 */
public final class m_2 extends com.google.android.gms.location.zzaz {
  /** The listener holder. */
  public final com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> b;

  /**
   * @param listenerHolder the listener holder
   */
  public m_2(com.google.android.gms.common.api.internal.ListenerHolder<com.google.android.gms.location.LocationCallback> listenerHolder) {
    // q_2.F clears the b and c fields of this holder when updates are removed.
    this.b = listenerHolder;
  }
}
