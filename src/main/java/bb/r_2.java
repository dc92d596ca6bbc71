package bb;

/**
 * Listener that receives location settings {@link fb.f_2}s.
 *
 */
public final class r_2 extends k_2 {
  /**
   * k_2 clears this after the first result is delivered.
   */
  public ka.c_2<fb.f_2> a;

  /**
   * @param listener non-null listener for callback
   */
  public r_2(ka.c_2<fb.f_2> listener) {
    com.google.android.gms.common.internal.a_2.b(listener != null, "listener can't be null.");
    this.a = listener;
  }
}
