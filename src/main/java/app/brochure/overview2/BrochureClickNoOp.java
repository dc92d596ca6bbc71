/*
 * Kotlin one-argument function that accepts a BrochureOverview and only returns Unit; the adapter
 * installs its shared INSTANCE as the default long-click handler.
 */
package app.brochure.overview2;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

public final class BrochureClickNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final BrochureClickNoOp INSTANCE = new BrochureClickNoOp();

    public BrochureClickNoOp() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        tf.b_2.h((BrochureOverview) value, "it");
        return kotlin.Unit.INSTANCE;
    }
}
