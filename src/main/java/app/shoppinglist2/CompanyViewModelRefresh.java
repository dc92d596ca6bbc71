package app.shoppinglist2;

public final class CompanyViewModelRefresh extends vk.i_2 implements uk.a_2 {
    public final CompanyViewModel viewModel;

    public CompanyViewModelRefresh(CompanyViewModel companyViewModel) {
        super(0);
        this.viewModel = companyViewModel;
    }

    @Override
    public Object a() {
        // Runs after a new follow order is saved so the followed list reloads.
        this.viewModel.orderRepository.refreshFollowed();
        return kk.l_2.a;
    }
}
