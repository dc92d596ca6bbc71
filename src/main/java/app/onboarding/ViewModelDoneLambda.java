/*
 * Passed by ViewModelRetryAction next to ViewModelErrorLambda as the second callback. When invoked
 * it sets the view model's loading flag to true, then calls refresh$default on the session
 * repository with false.
 */
package app.onboarding;

import app.account.AccountViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelDoneLambda extends Lambda<Unit> implements Function0<Unit> {
    public final OnboardingViewModel viewModel;

    public ViewModelDoneLambda(OnboardingViewModel onboardingViewModel) {
        super(0);
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.viewModel.loading.setValue(Boolean.TRUE);
        AccountViewModel.refresh$default(this.viewModel.sessionRepository, false, 1);
        return Unit.INSTANCE;
    }
}
