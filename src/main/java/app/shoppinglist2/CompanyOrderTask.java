package app.shoppinglist2;

import com.sydara.sydara.v2.company.Company;

import app.follow.CompanyFollowManager;

import app.friends.DeferredTask;

import java.util.List;
import java.util.Objects;

public final class CompanyOrderTask extends vk.i_2 implements uk.a_2 {
    public final List<kk.f_2<Company, Integer>> order;
    public final CompanyViewModel viewModel;

    public CompanyOrderTask(CompanyViewModel companyViewModel, List<kk.f_2<Company, Integer>> list) {
        super(0);
        this.viewModel = companyViewModel;
        this.order = list;
    }

    @Override
    public Object a() {
        CompanyFollowManager companyFollowManager = this.viewModel.orderRepository;
        List<kk.f_2<Company, Integer>> list = this.order;
        Objects.requireNonNull(companyFollowManager);
        tf.b_2.h(list, "order");
        // The new order is saved by a DeferredTask; CompanyViewModelRefresh is passed as the
        // follow-up, so the followed list reloads. Each pair links a company to an integer.
        return fk.a_2.f(new sj.e_2(new DeferredTask(companyFollowManager, list)).h(gk.a_2.c), null, new CompanyViewModelRefresh(this.viewModel), 1);
    }
}
