/*
 * Adapts a boolean callback into OnboardingActivity's auto-locating flag; the kind 0 branch of
 * OnboardingActivityObserver passes it to activityHelper.start as the first callback.
 */
package app.onboarding;

import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActivityBooleanLambda extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final OnboardingActivity activity;

    public ActivityBooleanLambda(OnboardingActivity onboardingActivity) {
        super(1);
        this.activity = onboardingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Boolean bool) {
        // The value is forwarded unchanged, so true turns auto-locating on and false turns it off;
        // unboxing a null Boolean would throw.
        boolean running = bool.booleanValue();
        OnboardingActivity this$0 = this.activity;
        int i = OnboardingActivity.DEFAULT_INDEX;
        this$0.setAutoLocating(running);
        return Unit.INSTANCE;
    }
}
