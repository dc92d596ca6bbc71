/*
 * Failure callback for the guest-name invitation link in OnboardingActivityObserver. The error is
 * dropped and onboarding completes with allowInvite false, which runs ResetOnboardingAction and
 * posts skipEvent, the same as on success.
 */
package app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFailureLambda extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final OnboardingViewModel viewModel;

    public ViewModelFailureLambda(OnboardingViewModel onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Intrinsics.checkNotNullParameter(th, "it");
        this.viewModel.completeOnboarding(false);
        return Unit.INSTANCE;
    }
}
