package app.company;

import com.sydara.sydara.v2.company.CompanySort;

/**
 * Passes the selected {@link CompanySort} to the callback and loads its companies in the
 * {@link CompanyViewModel} when the tab changed.
 */
public final class CompanySelectHandler extends vk.i_2 implements uk.l_2 {
    public final uk.l_2<CompanySort, kk.l_2> callback;
    public final CompanyTabLayoutListener tabsState;

    public CompanySelectHandler(uk.l_2<? super CompanySort, kk.l_2> function1, CompanyTabLayoutListener companyTabsState) {
        super(1);
        this.callback = (uk.l_2<CompanySort, kk.l_2>) function1;
        this.tabsState = companyTabsState;
    }

    @Override
    public Object g(Object obj) {
        // Anything that is not a CompanySort, including null, is ignored.
        CompanySort companySort = obj instanceof CompanySort ? (CompanySort) obj : null;
        if (companySort != null) {
            uk.l_2<CompanySort, kk.l_2> function1 = this.callback;
            CompanyTabLayoutListener companyTabsState = this.tabsState;
            // The callback runs on every selection, even when the same tab is picked again.
            function1.g(companySort);
            CompanyViewModel companyViewModel = companyTabsState.viewModel;
            // Same rule as CompanyViewModel.setSelectedTab. Companies reload only when the tab
            // actually changes.
            if (companyViewModel.selectedTab != companySort) {
                companyViewModel.selectedTab = companySort;
                companyViewModel.loadCompanies();
            }
        }
        return kk.l_2.a;
    }
}
