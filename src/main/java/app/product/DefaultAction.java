/*
 * Stateless zero-argument placeholder shared through INSTANCE; super(0) records the arity, and
 * invoke only returns Unit.
 */
package app.product;

// Callback that does nothing.
public final class DefaultAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final DefaultAction INSTANCE = new DefaultAction();

  public DefaultAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
