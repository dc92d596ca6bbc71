/*
 * Function0 singleton whose every invoke returns a new anti-aliased Paint; OverlayResources builds
 * its bitmapPaint from it.
 */
package app.animation;

import android.graphics.Paint;

public final class PaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final PaintFactory INSTANCE = new PaintFactory();

    @Override
    public Object invoke() {
        return new Paint(1);
    }

    public PaintFactory() {
        super(0);
    }

}
