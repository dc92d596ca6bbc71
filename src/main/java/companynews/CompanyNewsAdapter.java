package companynews;

import app.brochure.BrochureOverviewAdapter;
import app.brochure.overview.BrochureOverviewViewModel;
import app.company2.CompanyDetailsViewModel;

/**
 * Adds no behaviour of its own to BrochureOverviewAdapter; it only passes both view models to the
 * superclass.
 */
public final class CompanyNewsAdapter extends BrochureOverviewAdapter {
    public CompanyNewsAdapter(CompanyDetailsViewModel companyViewModel, BrochureOverviewViewModel brochureViewModel) {
        super(companyViewModel, brochureViewModel);
    }
}
