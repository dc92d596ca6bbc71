package app.brochure.overview2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

/**
 * The default onBrochureClick, so the field is non-null from construction onward.
 */
public final class BrochureTapNoOp extends vk.i_2 implements uk.l_2 {
    public static final BrochureTapNoOp INSTANCE = new BrochureTapNoOp();

    public BrochureTapNoOp() {
        super(1);
    }

    @Override
    public Object g(Object value) {
        tf.b_2.h((BrochureOverview) value, "it");
        return kk.l_2.a;
    }
}
