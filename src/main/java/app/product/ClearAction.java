/*
 * Shared stateless zero-argument callback: INSTANCE lets callers reuse one object, and invoke
 * returns Unit with no side effects.
 */
package app.product;

// Callback that does nothing.
public final class ClearAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final ClearAction INSTANCE = new ClearAction();

  public ClearAction() {
    super(0);
  }

  @Override
  public Object invoke() {
    return kotlin.Unit.INSTANCE;
  }
}
