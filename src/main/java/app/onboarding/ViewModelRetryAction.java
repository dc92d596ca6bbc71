package app.onboarding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import reactive.RequestHelper;
import requests.Request;
import subscriptions.Subscription;

/**
 * Deferred launcher for a location request. Every invoke executes the same request and returns a
 * new Subscription wired to the error and done handlers.
 */
public final class ViewModelRetryAction extends Lambda implements Function0<Subscription> {
    public final Request request;
    public final OnboardingViewModel viewModel;

    public ViewModelRetryAction(Request request, OnboardingViewModel onboardingViewModel) {
        super(0);
        this.request = request;
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Subscription invoke() {
        OnboardingViewModel viewModel;
        return RequestHelper.execute(this.request, new ViewModelErrorLambda(viewModel = this.viewModel), new ViewModelDoneLambda(viewModel));
    }
}
