/*
 * Shared function that returns a rectangle's width as a boxed Float; for example, left 5 and right
 * 25 give 20.
 */
package app.brochure.cache;

import android.graphics.RectF;

public final class RectWidthGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final RectWidthGetter INSTANCE = new RectWidthGetter();

  @Override
  public Object invoke(Object obj) {
    RectF rectF = (RectF) obj;
    tf.b_2.h(rectF, "it");
    return Float.valueOf(rectF.width());
  }

  public RectWidthGetter() {
    super(1);
  }
}
