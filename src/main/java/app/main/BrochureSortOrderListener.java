/*
 * A one-argument callback that passes a chosen value on to the brochure overview view model as its
 * sort order.
 */
package app.main;

import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder;

public final class BrochureSortOrderListener extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<Object, kotlin.Unit> {
    public final BrochureTabsController tabsController;

    public BrochureSortOrderListener(BrochureTabsController tabsController) {
        super(1);
        this.tabsController = tabsController;
    }

    @Override
    public kotlin.Unit invoke(Object value) {
        // Any value that is not a BrochureOverviewSortOrder, null included, is passed on as null
        // instead of failing a cast.
        this.tabsController.brochureOverviewViewModel.setSortOrder(value instanceof BrochureOverviewSortOrder ? (BrochureOverviewSortOrder) value : null);
        return kotlin.Unit.INSTANCE;
    }
}
