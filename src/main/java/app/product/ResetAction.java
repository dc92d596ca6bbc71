package app.product;

// Callback that does nothing.
public final class ResetAction extends vk.i_2 implements uk.a_2 {
  /**
   * This is a shared stateless instance that any number of callers may reuse.
   */
  public static final ResetAction INSTANCE = new ResetAction();

  public ResetAction() {
    super(0);
  }

  @Override
  public Object a() {
    return kk.l_2.a;
  }
}
