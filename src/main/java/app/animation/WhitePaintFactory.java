/*
 * Function0 singleton whose every invoke returns a new anti-aliased, opaque white Paint;
 * OverlayResources builds its circlePaint from it.
 */
package app.animation;

import android.graphics.Paint;

public final class WhitePaintFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final WhitePaintFactory INSTANCE = new WhitePaintFactory();

    @Override
    public Object invoke() {
        Paint paint = new Paint(1);
        paint.setColor(-1);
        return paint;
    }

    public WhitePaintFactory() {
        super(0);
    }

}
