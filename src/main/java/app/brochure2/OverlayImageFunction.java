/*
 * Passes a click on a brochure overlay image, together with the image and its on-screen position,
 * to the listener of the FlipToolFragment this object was built with, and returns Unit.
 */
package app.brochure2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import app.animation.BrochureOverlayItem;

public final class OverlayImageFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function3 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        BrochureOverlayItem brochureOverlayItem = (BrochureOverlayItem) p1;
        Bitmap bitmap = (Bitmap) p2;
        RectF rectF = (RectF) p3;
        tf.b_2.h(brochureOverlayItem, "overlay");
        tf.b_2.h(bitmap, "image");
        tf.b_2.h(rectF, "imagePosition");
        this.fragment.getFlipToolListener().onOverlayImageClicked(brochureOverlayItem, bitmap, rectF);
        return kotlin.Unit.INSTANCE;
    }

    public OverlayImageFunction(FlipToolFragment flipToolFragment) {
        // Arity 3 matches the three values that invoke unpacks.
        super(3);
        this.fragment = flipToolFragment;
    }
}
