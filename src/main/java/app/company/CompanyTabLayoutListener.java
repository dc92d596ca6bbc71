package app.company;

import com.sydara.sydara.v2.company.CompanySort;
import com.sydara.sydara.v2.user.UserRole;
import com.google.android.material.tabs.TabLayout;

import app.brochure.TabLayoutHelper;

/**
 * Tab helper for the company list, holding the initial tab, the {@link CompanyViewModel} to update
 * and the current user role.
 */
public final class CompanyTabLayoutListener extends TabLayoutHelper {

    public final CompanySort initialTab;
    public final CompanyViewModel viewModel;
    public final UserRole userRole;

    /**
     * This class only holds these values. CompanySelectHandler reads viewModel from it to change
     * the selected tab.
     */
    public CompanyTabLayoutListener(TabLayout tabLayout, CompanySort companySort, CompanyViewModel companyViewModel, UserRole userRole) {
        super(tabLayout);
        tf.b_2.h(companySort, "initialTab");
        tf.b_2.h(companyViewModel, "companyViewModel");
        tf.b_2.h(userRole, "currentUserRoleState");
        this.initialTab = companySort;
        this.viewModel = companyViewModel;
        this.userRole = userRole;
    }

    /**
     * Adds one tab a CompanySort (the followers ranking only for an admin user), selects initialTab and from then on
     * hands each selected sort to onTabSelected and loads its companies (CompanySelectHandler).
     */
    public final void setup(kotlin.jvm.functions.Function1 onTabSelected) {
        tf.b_2.h(onTabSelected, "onTabSelected");
        for (CompanySort sort : CompanySort.values()) {
            if (sort == CompanySort.ALL_FOLLOWERS && this.userRole != UserRole.ADMIN) {
                continue;
            }
            addTab(sort.titleResId, sort);
        }
        selectTabWithCallback(this.initialTab, new CompanySelectHandler(onTabSelected, this));
    }
}
