/*
 * Kotlin one-argument callback that opens the store dialog for a brochure: it checks the
 * BrochureOverview is non-null and passes its id, publisher name and publisher logo URL to
 * StoreDialogFragment.showForLogo with the fragment's child fragment manager.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import company.brochure.StoreDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PublisherClickCallback extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    public PublisherClickCallback(BrochureOverviewFragment brochureOverviewFragment) {
        super(1);
        this.fragment = brochureOverviewFragment;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        BrochureOverview brochureOverview = (BrochureOverview) obj;
        Intrinsics.checkNotNullParameter(brochureOverview, "it");
        // The child fragment manager is passed so the dialog is shown from inside the overview
        // fragment.
        StoreDialogFragment.showForLogo(brochureOverview.getId(), brochureOverview.getPublisherName(), brochureOverview.getPublisherLogoUrl(), this.fragment.getChildFragmentManager());
        return Unit.INSTANCE;
    }
}
