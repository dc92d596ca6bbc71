/*
 * Kotlin one-argument callback that unboxes a Boolean and stores it as the expanded status in the
 * overview view model of the fragment it holds, returning Unit as a Function1 must.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BrochureFavoriteCallback extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    public BrochureFavoriteCallback(BrochureOverviewFragment brochureOverviewFragment) {
        super(1);
        this.fragment = brochureOverviewFragment;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        // A null argument fails here with a NullPointerException, and a non-Boolean one with a
        // ClassCastException, before the view model is touched.
        boolean isExpand = ((Boolean) obj).booleanValue();
        this.fragment.getOverviewViewModel().getExpandedStatus().setValue(isExpand);
        return Unit.INSTANCE;
    }
}
