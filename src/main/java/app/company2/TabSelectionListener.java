/*
 * Runs when a tab is selected: it forwards a CompanyTab to the screen's handler and then posts it
 * to the view model's selectedTab. A tag that is not a CompanyTab, including null, is ignored, so
 * neither the handler nor the view model hears of it.
 */
package app.company2;

import java.util.Objects;

public final class TabSelectionListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final kotlin.jvm.functions.Function1<CompanyTab, kotlin.Unit> $onTabSelected;

    public final CompanyTabsController $tabsController;

    public TabSelectionListener(kotlin.jvm.functions.Function1<? super CompanyTab, kotlin.Unit> onTabSelected, CompanyTabsController companyTabsController) {
        super(1);
        this.$onTabSelected = (kotlin.jvm.functions.Function1<CompanyTab, kotlin.Unit>) onTabSelected;
        this.$tabsController = companyTabsController;
    }

    @Override
    public Object invoke(Object obj) {
        CompanyTab companyTab = null;
        if (obj instanceof CompanyTab) {
            companyTab = (CompanyTab) obj;
        }
        if (companyTab != null) {
            // postValue delivers to selectedTab observers later, on the main thread, so this
            // handler runs before them.
            this.$onTabSelected.invoke(companyTab);
            CompanyDetailsViewModel viewModel = this.$tabsController.viewModel;
            Objects.requireNonNull(viewModel);
            tf.b_2.h(companyTab, "tab");
            viewModel.selectedTab.postValue(companyTab);
        }
        return kotlin.Unit.INSTANCE;
    }
}
