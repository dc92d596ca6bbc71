/*
 * Routes LiveData changes to OnboardingActivity, and the constructor's kind picks the reaction.
 * Kind 0 starts activityHelper with the auto-locating and location callbacks, kind 1 shows the
 * location dialog, and kind 2 finishes the activity with an OK result. Every other kind handles an
 * authentication result. A successful result either passes a pending guest-name invitation link to
 * handleLink, with callbacks that each call completeOnboarding(false), or calls
 * completeOnboarding(false) directly.
 */
package app.onboarding;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import app.common.Either;
import app.location2.LocationDialogFragment;

import com.sydara.sydara.v2.api.model.user.AuthResult;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.Disposable;

public final class OnboardingActivityObserver implements Observer {
    public final int kind;
    public final OnboardingActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Only the default branch reads the emitted value; kinds 0 to 2 treat it as a bare Unit
        // signal.
        switch (this.kind) {
            case 0:
                OnboardingActivity activity = this.activity;
                Unit unit = (Unit) value;
                int i = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // New callback objects are created on every emission, each holding this activity.
                activity.activityHelper.start(activity, new ActivityBooleanLambda(activity), new ActivityLocationLambda(activity));
                return;
            case 1:
                FragmentActivity fragmentActivity = this.activity;
                Unit it = (Unit) value;
                int i2 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragmentActivity, "this$0");
                LocationDialogFragment.Companion companion = LocationDialogFragment.Companion;
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                companion.show(supportFragmentManager, false);
                return;
            case 2:
                Activity activity2 = this.activity;
                Unit unit2 = (Unit) value;
                int i3 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                // -1 is Activity.RESULT_OK, so the caller receives a success result before the
                // activity closes.
                activity2.setResult(-1);
                activity2.finish();
                return;
            default:
                OnboardingActivity this$0 = this.activity;
                Either result = (Either) value;
                int i4 = OnboardingActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                // An Either.Left result is ignored here and onboarding stays open.
                if (result instanceof Either.Right) {
                    AuthResult authResult = (AuthResult) ((Either.Right) result).value;
                    OnboardingViewModel viewModel = this$0.getOnboardingViewModel();
                    DynamicLinkInfo dynamicLinkInfo = viewModel.accountSession.pendingLinkInfo.getValue();
                    // A null link or any other invitation status falls to the else branch. For
                    // GUEST_NAME_REQUIRED the link goes to handleLink, and the resulting
                    // Disposable is kept in the view model's disposables. ViewModelFailureLambda
                    // and ViewModelSuccessLambda both call completeOnboarding(false).
                    if ((dynamicLinkInfo != null ? dynamicLinkInfo.invitationStatus : null) == DynamicLinkInfo.InvitationStatus.GUEST_NAME_REQUIRED) {
                        Disposable subscription = fk.a_2.e(viewModel.accountSession.handleLink(dynamicLinkInfo), new ViewModelFailureLambda(viewModel), new ViewModelSuccessLambda(viewModel));
                        viewModel.disposables.add(subscription);
                    } else {
                        // With false the timestamp check is bypassed: ResetOnboardingAction runs
                        // and skipEvent is posted instead of guestInviteEvent.
                        viewModel.completeOnboarding(false);
                    }
                }
                return;
        }
    }

    public OnboardingActivityObserver(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }
}
