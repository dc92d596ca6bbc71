package app.product;

// Callback that does nothing.
public final class IdleAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * This is a shared stateless instance that any number of callers may reuse.
   */
  public static final IdleAction INSTANCE = new IdleAction();

  public IdleAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
