/*
 * Builds the company tabs. It keeps the CompanyTab values whose highlighted flag is set and adds
 * one tab per value, in enum order, with its title and the value as tag. It then selects the
 * controller's starting tab with a TabSelectionListener that wraps the given handler. With the
 * current entries, that gives BROCHURES, NEWSLETTER and STORES, and leaves out OFFERS.
 */
package app.company2;

import app.brochure.TabLayoutHelper;

import java.util.ArrayList;

public final class TabsSetup extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function1<CompanyTab, kotlin.Unit> $onTabSelected;

    public final CompanyTabsController $tabsController;

    public TabsSetup(CompanyTabsController companyTabsController, kotlin.jvm.functions.Function1<? super CompanyTab, kotlin.Unit> onTabSelected) {
        super(0);
        this.$tabsController = companyTabsController;
        this.$onTabSelected = (kotlin.jvm.functions.Function1<CompanyTab, kotlin.Unit>) onTabSelected;
    }

    @Override
    public Object invoke() {
        CompanyTab[] values = CompanyTab.values();
        ArrayList arrayList = new ArrayList();
        for (CompanyTab companyTab : values) {
            if (companyTab.highlighted) {
                arrayList.add(companyTab);
            }
        }
        TabLayoutHelper tabLayoutHelper = this.$tabsController;
        for (CompanyTab companyTab2 : (ArrayList<CompanyTab>) arrayList) {
            tabLayoutHelper.addTab(companyTab2.titleRes, companyTab2);
        }
        CompanyTabsController companyTabsController = this.$tabsController;
        // Selection comes after all tabs are added, so the starting tab is among them.
        companyTabsController.selectTabWithCallback(companyTabsController.tab, new TabSelectionListener(this.$onTabSelected, companyTabsController));
        return kotlin.Unit.INSTANCE;
    }
}
