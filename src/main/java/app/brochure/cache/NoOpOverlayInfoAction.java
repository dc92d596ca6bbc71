/*
 * Two-argument function that takes a tile and a page index, does nothing, and returns Unit; one
 * shared instance is kept in INSTANCE.
 */
package app.brochure.cache;

public final class NoOpOverlayInfoAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
  public static final NoOpOverlayInfoAction INSTANCE = new NoOpOverlayInfoAction();

  @Override
  public Object invoke(Object obj, Object obj2) {
    BrochureTile brochureTile = (BrochureTile) obj;
    ((Number) obj2).intValue();
    tf.b_2.h(brochureTile, "$noName_0");
    return kotlin.Unit.INSTANCE;
  }

  public NoOpOverlayInfoAction() {
    super(2);
  }
}
