/*
 * Callback that takes the BrochureOverview picked on the overview screen and opens
 * StoreDialogFragment with that overview's id, publisher name and publisher logo URL.
 */
package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;

import company.brochure.StoreDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrochureOverviewSelectAction extends Lambda implements Function1 {
    public final BrochureOverviewFragment fragment;

    @Override
    public Object invoke(Object o) {
        BrochureOverview overview = (BrochureOverview) o;
        Intrinsics.checkNotNullParameter(overview, "it");
        // The dialog goes on the parent fragment manager, the manager that holds the overview
        // fragment, rather than on the fragment's own child manager.
        StoreDialogFragment.show(overview.getId(), overview.getPublisherName(), overview.getPublisherLogoUrl(), this.fragment.getParentFragmentManager());
        return Unit.INSTANCE;
    }

    public BrochureOverviewSelectAction(BrochureOverviewFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
