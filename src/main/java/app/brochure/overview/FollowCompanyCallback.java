/*
 * Kotlin one-argument callback that flips a company's follow state: it reads the publisher id and
 * current followed flag and asks the fragment's overview view model to set the opposite state,
 * returning Unit.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FollowCompanyCallback extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    public FollowCompanyCallback(BrochureOverviewFragment brochureOverviewFragment) {
        super(1);
        this.fragment = brochureOverviewFragment;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        Company item = (Company) obj;
        Intrinsics.checkNotNullParameter(item, "item");
        long publisherId = item.getPublisherId();
        // The negated flag is what gets stored; for a company with isFollowed true this calls
        // setPublisherFollowed with the publisher id and false.
        boolean follow = !item.isFollowed();
        this.fragment.getOverviewViewModel().setPublisherFollowed(publisherId, follow);
        return Unit.INSTANCE;
    }
}
