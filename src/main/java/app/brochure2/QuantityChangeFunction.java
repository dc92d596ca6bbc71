/*
 * Passes a quantity change for a product tag to the fragment listener's onQuantityChanged and
 * returns Unit.
 */
package app.brochure2;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

public final class QuantityChangeFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final FlipToolFragment fragment;

    @Override
    public Object invoke(Object p1, Object p2) {
        BrochureTag tag = (BrochureTag) p1;
        // Any Number is accepted and cut to an int with intValue, so a Double of 2.7 becomes 2.
        int quantity = ((Number) p2).intValue();
        this.fragment.getFlipToolListener().onQuantityChanged(tag, quantity);
        return kotlin.Unit.INSTANCE;
    }

    public QuantityChangeFunction(FlipToolFragment flipToolFragment) {
        super(2);
        this.fragment = flipToolFragment;
    }
}
