package app.brochure2;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

public final class QuantityChangeFunction extends vk.i_2 implements uk.p_2 {
    public final FlipToolFragment fragment;

    @Override
    public Object f(Object p1, Object p2) {
        BrochureTag tag = (BrochureTag) p1;
        // Any Number is accepted and narrowed to int before the listener sees it. The tag is
        // forwarded as received.
        int quantity = ((Number) p2).intValue();
        this.fragment.getFlipToolListener().onQuantityChanged(tag, quantity);
        return kk.l_2.a;
    }

    public QuantityChangeFunction(FlipToolFragment flipToolFragment) {
        super(2);
        this.fragment = flipToolFragment;
    }
}
