/*
 * Error callback paired with ViewModelDoneLambda in ViewModelRetryAction; it requires a non-null
 * Throwable, ignores its details and sets the view model's loading flag back to false.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelErrorLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final OnboardingViewModel viewModel;

    public ViewModelErrorLambda(OnboardingViewModel onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        this.viewModel.loading.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
