/*
 * Brochure overview adapter for a company's news list. It keeps the base adapter's behaviour and
 * only adds a setter, which CompanyNewsFragment uses to route overview clicks to its store dialog.
 */
package companynews;

import app.brochure.BrochureOverviewAdapter;
import app.brochure.overview.BrochureOverviewViewModel;
import app.company2.CompanyDetailsViewModel;

public final class CompanyNewsAdapter extends BrochureOverviewAdapter {
    public CompanyNewsAdapter(CompanyDetailsViewModel companyViewModel, BrochureOverviewViewModel brochureViewModel) {
        super(companyViewModel, brochureViewModel);
    }

    /** Sets the base adapter's onOverviewClick (a @JvmField there, so it has no setter). */
    public final void setOnOverviewClick(kotlin.jvm.functions.Function1<? super com.sydara.sydara.v2.brochure.overview.BrochureOverview, kotlin.Unit> listener) {
        // A later call replaces the earlier listener.
        this.onOverviewClick = listener;
    }
}
