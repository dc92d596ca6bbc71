/*
 * Shared do-nothing one-argument function for a BrochureOverview that returns Unit; the adapter
 * uses INSTANCE as its default onBrochureClick until the host replaces it.
 */
package app.brochure.overview2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

public final class BrochureTapNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BrochureTapNoOp INSTANCE = new BrochureTapNoOp();

    public BrochureTapNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        tf.b_2.h((BrochureOverview) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
