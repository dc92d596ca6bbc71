package app.brochure.cache;

import android.graphics.RectF;

public final class VerticalEdgeGetter extends vk.i_2 implements uk.l_2 {
  public final int side;

  @Override
  public Object g(Object obj) {
    RectF rectF = (RectF) obj;
    tf.b_2.h(rectF, "it");
    // A positive side selects the bottom edge; zero or negative selects the top.
    return Float.valueOf(this.side > 0 ? rectF.bottom : rectF.top);
  }

  public VerticalEdgeGetter(int i2) {
    super(1);
    this.side = i2;
  }
}
