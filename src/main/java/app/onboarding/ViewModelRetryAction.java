/*
 * Deferred action that pairs a location Completable with the view model's loading callbacks.
 * invoke passes the request, ViewModelErrorLambda and ViewModelDoneLambda to fk.a_2.d and returns
 * the Disposable it gets back. ActivityLocationLambda creates the action and hands it to
 * addDisposable.
 */
package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;

public final class ViewModelRetryAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final Completable request;
    public final OnboardingViewModel viewModel;

    public ViewModelRetryAction(Completable request, OnboardingViewModel onboardingViewModel) {
        super(0);
        this.request = request;
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Disposable invoke() {
        OnboardingViewModel viewModel;
        return fk.a_2.d(this.request, new ViewModelErrorLambda(viewModel = this.viewModel), new ViewModelDoneLambda(viewModel));
    }
}
