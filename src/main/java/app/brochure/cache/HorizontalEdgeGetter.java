/*
 * Function that maps a rectangle to its right edge when side is positive and to its left edge
 * otherwise; for example, side 0 gives the left edge.
 */
package app.brochure.cache;

import android.graphics.RectF;

public final class HorizontalEdgeGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public final int side;

  @Override
  public Object invoke(Object obj) {
    RectF rectF = (RectF) obj;
    tf.b_2.h(rectF, "it");
    return Float.valueOf(this.side > 0 ? rectF.right : rectF.left);
  }

  public HorizontalEdgeGetter(int i2) {
    super(1);
    this.side = i2;
  }
}
