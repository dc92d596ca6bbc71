/*
 * Result listener that ignores the value it receives and completes onboarding with allowInvite
 * true, so a positive timestamp in the view model raises guestInviteEvent instead of posting
 * skipEvent.
 */
package app.onboarding;

import com.github.terrakok.cicerone.ResultListener;

import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OnboardingLocationPermissionCallback implements ResultListener {
    public final OnboardingActivity activity;

    public OnboardingLocationPermissionCallback(OnboardingActivity onboardingActivity) {
        this.activity = onboardingActivity;
    }

    @Override // app.util.holder.ValueListener
    public final void onResult(Object obj) {
        OnboardingActivity this$0 = this.activity;
        int i = OnboardingActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getOnboardingViewModel().completeOnboarding(true);
    }
}
