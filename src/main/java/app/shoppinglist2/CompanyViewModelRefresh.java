/*
 * Kotlin Function0 that asks the view model's CompanyFollowManager to refresh its followed
 * companies. CompanyOrderTask passes it along after queuing the order update.
 */
package app.shoppinglist2;

public final class CompanyViewModelRefresh extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final CompanyViewModel viewModel;

    public CompanyViewModelRefresh(CompanyViewModel companyViewModel) {
        super(0);
        this.viewModel = companyViewModel;
    }

    @Override
    public Object invoke() {
        this.viewModel.orderRepository.refreshFollowed();
        return kotlin.Unit.INSTANCE;
    }
}
