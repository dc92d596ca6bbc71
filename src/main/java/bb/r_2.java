package bb;

/**
 * Listener that receives location settings {@link fb.f_2}s.
 *
 */
public final class r_2 extends k_2 {
  /**
   * k_2 clears this after the first result is delivered.
   */
  public com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<com.google.android.gms.location.LocationSettingsResult> a;

  /**
   * @param listener non-null listener for callback
   */
  public r_2(com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder<com.google.android.gms.location.LocationSettingsResult> listener) {
    com.google.android.gms.common.internal.Preconditions.checkArgument(listener != null, "listener can't be null.");
    this.a = listener;
  }
}
