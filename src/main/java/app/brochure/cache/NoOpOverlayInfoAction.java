package app.brochure.cache;

/**
 * Two-argument tile callback that ignores the tile and page index; one shared instance.
 */
public final class NoOpOverlayInfoAction extends vk.i_2 implements uk.p_2 {
  public static final NoOpOverlayInfoAction INSTANCE = new NoOpOverlayInfoAction();

  @Override
  public Object f(Object obj, Object obj2) {
    BrochureTile brochureTile = (BrochureTile) obj;
    ((Number) obj2).intValue();
    tf.b_2.h(brochureTile, "$noName_0");
    return kk.l_2.a;
  }

  public NoOpOverlayInfoAction() {
    super(2);
  }
}
