package bb;

/**
 * Holds the listener holder of a {@link fb.b_2}.
 *
 */
public final class m_2 extends fb.n_2 {
  /** The listener holder. */
  public final com.google.android.gms.common.api.internal.c_2<fb.b_2> b;

  /**
   * @param listenerHolder the listener holder
   */
  public m_2(com.google.android.gms.common.api.internal.c_2<fb.b_2> listenerHolder) {
    // q_2.F clears the b and c fields of this holder when updates are removed.
    this.b = listenerHolder;
  }
}
