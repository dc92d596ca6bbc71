package app.product;

// Callback that does nothing.
public final class IdleAction extends vk.i_2 implements uk.a_2 {
  /**
   * This is a shared stateless instance that any number of callers may reuse.
   */
  public static final IdleAction INSTANCE = new IdleAction();

  public IdleAction() {
    super(0);
  }

  @Override
  public Object a() {
    return kk.l_2.a;
  }
}
