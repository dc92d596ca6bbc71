/*
 * Tab selection callback for the company tabs: it forwards each selected sort to the screen's own
 * callback and, only when the sort differs from the view model's current tab, stores it and starts
 * loading that tab's companies.
 */
package app.company;

import com.sydara.sydara.v2.company.CompanySort;

/**
 * Passes the selected {@link CompanySort} to the callback and loads its companies in the
 * {@link CompanyViewModel} when the tab changed.
 */
public final class CompanySelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<CompanySort, kotlin.Unit> callback;
    public final CompanyTabLayoutListener tabsState;

    public CompanySelectHandler(kotlin.jvm.functions.Function1<? super CompanySort, kotlin.Unit> function1, CompanyTabLayoutListener companyTabsState) {
        super(1);
        this.callback = (kotlin.jvm.functions.Function1<CompanySort, kotlin.Unit>) function1;
        this.tabsState = companyTabsState;
    }

    @Override
    public Object invoke(Object obj) {
        // Arguments that are not a CompanySort are ignored, and no callback or load happens.
        CompanySort companySort = obj instanceof CompanySort ? (CompanySort) obj : null;
        if (companySort != null) {
            kotlin.jvm.functions.Function1<CompanySort, kotlin.Unit> function1 = this.callback;
            CompanyTabLayoutListener companyTabsState = this.tabsState;
            // The callback runs even when the same tab is selected again; only the reload below
            // depends on a change.
            function1.invoke(companySort);
            CompanyViewModel companyViewModel = companyTabsState.viewModel;
            // This mirrors CompanyViewModel.setSelectedTab, so selecting the current tab again
            // does not re-subscribe to the repository.
            if (companyViewModel.selectedTab != companySort) {
                companyViewModel.selectedTab = companySort;
                companyViewModel.loadCompanies();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
