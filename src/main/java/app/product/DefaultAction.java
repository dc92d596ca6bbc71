package app.product;

// Callback that does nothing.
public final class DefaultAction extends vk.i_2 implements uk.a_2 {
  /**
   * This is a shared instance that holds no state, so callers can reuse it freely.
   */
  public static final DefaultAction INSTANCE = new DefaultAction();

  public DefaultAction() {
    super(0);
  }

  @Override
  public Object a() {
    return kk.l_2.a;
  }
}
