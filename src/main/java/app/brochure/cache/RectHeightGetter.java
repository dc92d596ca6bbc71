/*
 * Shared function that returns a rectangle's height as a boxed Float; for example, top 10 and
 * bottom 40 give 30.
 */
package app.brochure.cache;

import android.graphics.RectF;

public final class RectHeightGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
  public static final RectHeightGetter INSTANCE = new RectHeightGetter();

  @Override
  public Object invoke(Object obj) {
    RectF rectF = (RectF) obj;
    tf.b_2.h(rectF, "it");
    return Float.valueOf(rectF.height());
  }

  public RectHeightGetter() {
    super(1);
  }
}
