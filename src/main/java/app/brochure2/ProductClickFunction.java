/*
 * Unpacks the six arguments of a product tag click (brochure, page, tag, bitmap, clicked rectangle
 * and a flag) and passes them in the same order to the fragment listener's onProductClicked,
 * returning Unit.
 */
package app.brochure2;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.brochure.product.BrochureTag;

public final class ProductClickFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function6 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
        Brochure brochure = (Brochure) p1;
        BrochurePage page = (BrochurePage) p2;
        BrochureTag tag = (BrochureTag) p3;
        Bitmap bitmap = (Bitmap) p4;
        RectF rectF = (RectF) p5;
        // The sixth argument must be a Boolean; it is unboxed and passed on unchanged.
        boolean z = ((Boolean) p6).booleanValue();
        tf.b_2.h(brochure, "brochure");
        tf.b_2.h(page, "page");
        tf.b_2.h(tag, "tag");
        tf.b_2.h(bitmap, "bitmap");
        tf.b_2.h(rectF, "clickRect");
        this.fragment.getFlipToolListener().onProductClicked(brochure, page, tag, bitmap, rectF, z);
        return kotlin.Unit.INSTANCE;
    }

    public ProductClickFunction(FlipToolFragment flipToolFragment) {
        super(6);
        this.fragment = flipToolFragment;
    }
}
