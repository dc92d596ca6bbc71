package app.company2;

import java.util.Objects;

/**
 * Forwards a selected tab to the callback and then stores it in the view model; any value that is
 * not a CompanyTab is ignored.
 */
public final class TabSelectionListener extends vk.i_2 implements uk.l_2 {
    public final uk.l_2<CompanyTab, kk.l_2> $onTabSelected;

    public final CompanyTabsController $tabsController;

    public TabSelectionListener(uk.l_2<? super CompanyTab, kk.l_2> onTabSelected, CompanyTabsController companyTabsController) {
        super(1);
        this.$onTabSelected = (uk.l_2<CompanyTab, kk.l_2>) onTabSelected;
        this.$tabsController = companyTabsController;
    }

    @Override
    public Object g(Object obj) {
        CompanyTab companyTab = null;
        if (obj instanceof CompanyTab) {
            companyTab = (CompanyTab) obj;
        }
        if (companyTab != null) {
            // The callback runs before selectedTab is updated.
            this.$onTabSelected.g(companyTab);
            CompanyDetailsViewModel viewModel = this.$tabsController.viewModel;
            Objects.requireNonNull(viewModel);
            tf.b_2.h(companyTab, "tab");
            viewModel.selectedTab.j(companyTab);
        }
        return kk.l_2.a;
    }
}
