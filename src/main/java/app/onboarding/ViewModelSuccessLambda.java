/*
 * Success callback for the guest-name invitation link in OnboardingActivityObserver. The returned
 * DynamicLinkInfo must be non-null but is otherwise unused, and onboarding completes with
 * allowInvite false, so ResetOnboardingAction runs and skipEvent is posted.
 */
package app.onboarding;

import com.sydara.sydara.v2.app.DynamicLinkInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSuccessLambda extends Lambda<Unit> implements Function1<DynamicLinkInfo, Unit> {
    public final OnboardingViewModel viewModel;

    public ViewModelSuccessLambda(OnboardingViewModel onboardingViewModel) {
        super(1);
        this.viewModel = onboardingViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(DynamicLinkInfo dynamicLinkInfo) {
        Intrinsics.checkNotNullParameter(dynamicLinkInfo, "it");
        this.viewModel.completeOnboarding(false);
        return Unit.INSTANCE;
    }
}
