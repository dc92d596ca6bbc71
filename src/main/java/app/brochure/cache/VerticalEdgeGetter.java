/*
 * Function that maps a rectangle to its bottom edge when side is positive and to its top edge
 * otherwise; for example, side -1 gives top.
 */
package app.brochure.cache;

import android.graphics.RectF;

public final class VerticalEdgeGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int side;

  @Override
  public Object invoke(Object obj) {
    RectF rectF = (RectF) obj;
    tf.b_2.h(rectF, "it");
    return Float.valueOf(this.side > 0 ? rectF.bottom : rectF.top);
  }

  public VerticalEdgeGetter(int i2) {
    super(1);
    this.side = i2;
  }
}
