/*
 * Kotlin one-argument callback that does the same as BrochureItemClickCallback: it checks that the
 * BrochureOverview is non-null and passes it, with the held fragment, to the fragment's static
 * toggleFollow helper, returning Unit.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrochureItemOpenCallback extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    public BrochureItemOpenCallback(BrochureOverviewFragment brochureOverviewFragment) {
        super(1);
        this.fragment = brochureOverviewFragment;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        BrochureOverview item = (BrochureOverview) obj;
        // Fails with the name "item" on a null argument, so the fragment call below only runs for
        // a real entry.
        Intrinsics.checkNotNullParameter(item, "item");
        BrochureOverviewFragment.toggleFollow(this.fragment, item);
        return Unit.INSTANCE;
    }
}
