/*
 * Submits a list of company and integer pairs to the view model's CompanyFollowManager through a
 * DeferredTask. The task is wrapped in a Completable that runs on the RxJava io scheduler. That
 * Completable is passed, together with a CompanyViewModelRefresh for the same view model, to
 * fk.a_2.f, and invoke returns that call's result.
 */
package app.shoppinglist2;

import com.sydara.sydara.v2.company.Company;

import app.follow.CompanyFollowManager;

import app.friends.DeferredTask;

import java.util.List;
import java.util.Objects;

public final class CompanyOrderTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<kotlin.Pair<Company, Integer>> order;
    public final CompanyViewModel viewModel;

    public CompanyOrderTask(CompanyViewModel companyViewModel, List<kotlin.Pair<Company, Integer>> list) {
        super(0);
        this.viewModel = companyViewModel;
        this.order = list;
    }

    @Override
    public Object invoke() {
        CompanyFollowManager companyFollowManager = this.viewModel.orderRepository;
        List<kotlin.Pair<Company, Integer>> list = this.order;
        // A missing orderRepository fails here with a NullPointerException instead of later on the
        // io thread.
        Objects.requireNonNull(companyFollowManager);
        tf.b_2.h(list, "order");
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(new DeferredTask(companyFollowManager, list)).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new CompanyViewModelRefresh(this.viewModel), 1);
    }
}
