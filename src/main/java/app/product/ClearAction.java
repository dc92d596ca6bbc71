package app.product;

// Callback that does nothing.
public final class ClearAction extends vk.i_2 implements uk.a_2 {
  /**
   * This is a shared stateless instance that any number of callers may reuse.
   */
  public static final ClearAction INSTANCE = new ClearAction();

  public ClearAction() {
    super(0);
  }

  @Override
  public Object a() {
    return kk.l_2.a;
  }
}
