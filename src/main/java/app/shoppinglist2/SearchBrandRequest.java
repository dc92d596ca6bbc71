/*
 * Loads one company by id off the main thread and hands it to the view model. invoke turns a null
 * id into 0 and builds a ResultCallable over the CompanyRepositoryHolder. It wraps the callable in
 * a Flowable subscribed on the io scheduler and subscribes a SwitchConsumer for the view model.
 * invoke returns the subscription's Disposable.
 */
package app.shoppinglist2;

import app.brochure.db.SwitchConsumer;

import app.company2.CompanyRepositoryHolder;

import app.friends.ResultCallable;

import java.util.Objects;

public final class SearchBrandRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Long companyId;
    public final CompanyViewModel viewModel;

    public SearchBrandRequest(CompanyViewModel companyViewModel, Long l) {
        super(0);
        this.viewModel = companyViewModel;
        this.companyId = l;
    }

    @Override
    public Object invoke() {
        CompanyRepositoryHolder companyRepositoryHolder = this.viewModel.companyRepository;
        Long l = this.companyId;
        // A null id becomes 0L, so the callable still runs, with id 0, instead of failing here.
        long j = l != null ? l.longValue() : 0L;
        Objects.requireNonNull(companyRepositoryHolder);
        ResultCallable callable = new ResultCallable(companyRepositoryHolder, j);
        int n = io.reactivex.Flowable.bufferSize();
        io.reactivex.Flowable z = io.reactivex.plugins.RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.flowable.FlowableFromCallable<>(callable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        tf.b_2.g(z, "fromCallable {\n         \u2026scribeOn(Schedulers.io())");
        CompanyViewModel companyViewModel = this.viewModel;
        // Errors go to Functions.ON_ERROR_MISSING, which in RxJava 2 passes them to
        // RxJavaPlugins.onError. RequestMax asks for an unbounded number of items.
        return z.subscribe(new SwitchConsumer(companyViewModel), io.reactivex.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }
}
