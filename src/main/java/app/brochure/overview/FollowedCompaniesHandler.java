package app.brochure.overview;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Takes each change of the followed companies. While the overview shows the followed brochures, their list is
 * loaded again so that it follows the change; the other sort orders do not depend on it.
 */
public final class FollowedCompaniesHandler extends Lambda<Unit> implements Function1<Object, Unit> {

    public final BrochureOverviewViewModel viewModel;

    public FollowedCompaniesHandler(BrochureOverviewViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Object followed) {
        if (this.viewModel.getSortOrder() == BrochureOverviewSortOrder.FOLLOWED_BROCHURES) {
            this.viewModel.loadPagedOverviews(BrochureOverviewSortOrder.FOLLOWED_BROCHURES);
        }
        return Unit.INSTANCE;
    }
}
