package app.product;

// Details change callback that ignores its arguments.
public final class EmptyDetailsChangeHandler extends vk.i_2 implements uk.t_2 {
  /**
   * This is a shared instance. None of the six arguments, including nulls, are ever read.
   */
  public static final EmptyDetailsChangeHandler INSTANCE = new EmptyDetailsChangeHandler();

  public EmptyDetailsChangeHandler() {
    super(6);
  }

  @Override
  public Object c(Object item, Object quantity, Object title, Object info, Object price, Object flag) {
    return kk.l_2.a;
  }
}
