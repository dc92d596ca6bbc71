/*
 * Stateless placeholder shared through INSTANCE. super(6) records the six-argument arity, and
 * invoke returns Unit whatever it is given.
 */
package app.product;

// Details change callback that ignores its arguments.
public final class EmptyDetailsChangeHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function6 {
  public static final EmptyDetailsChangeHandler INSTANCE = new EmptyDetailsChangeHandler();

  public EmptyDetailsChangeHandler() {
    super(6);
  }

  @Override
  public Object invoke(Object item, Object quantity, Object title, Object info, Object price, Object flag) {
    return kotlin.Unit.INSTANCE;
  }
}
