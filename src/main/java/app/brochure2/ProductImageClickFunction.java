/*
 * Passes a click on a product image, given as brochure, tag, bitmap and rectangle, to the fragment
 * listener's onProductImageClicked and returns Unit.
 */
package app.brochure2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.product.BrochureTag;

public final class ProductImageClickFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function4 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        Brochure brochure = (Brochure) p1;
        BrochureTag tag = (BrochureTag) p2;
        Bitmap bitmap = (Bitmap) p3;
        RectF rectF = (RectF) p4;
        tf.b_2.h(brochure, "brochure");
        tf.b_2.h(tag, "tag");
        // The bitmap and rectangle are passed on as they were received.
        this.fragment.getFlipToolListener().onProductImageClicked(brochure, tag, bitmap, rectF);
        return kotlin.Unit.INSTANCE;
    }

    public ProductImageClickFunction(FlipToolFragment flipToolFragment) {
        super(4);
        this.fragment = flipToolFragment;
    }
}
