/*
 * Extends TabLayoutHelper with the tab to select at start and the view model that
 * TabSelectionListener posts selected tabs to. TabsSetup reads both when it builds the tabs.
 */
package app.company2;

import app.brochure.TabLayoutHelper;
import com.google.android.material.tabs.TabLayout;

public final class CompanyTabsController extends TabLayoutHelper {
    public final CompanyTab tab;
    public final CompanyDetailsViewModel viewModel;

    public CompanyTabsController(TabLayout tabLayout, CompanyTab companyTab, CompanyDetailsViewModel companyDetailsViewModel) {
        super(tabLayout);
        tf.b_2.h(companyDetailsViewModel, "viewModel");
        this.tab = companyTab;
        this.viewModel = companyDetailsViewModel;
    }
}
