/*
 * Callback bound to an OnboardingFlow that, when invoked, sets both the onboardingShown and
 * locationsSet preferences to true.
 */
package onboarding;

import app.prefs.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetOnboardingAction extends Lambda implements Function0 {
    public final OnboardingFlow owner;

    public ResetOnboardingAction(OnboardingFlow onboardingFlow) {
        super(0);
        this.owner = onboardingFlow;
    }

    @Override
    public Object invoke() {
        AppPreferences prefs = this.owner.prefs;
        // Marks onboarding as shown, which a later onConfigure can clear again on a first load or
        // when too few companies are followed.
        prefs.onboardingShown.setValue(prefs, AppPreferences.PROPERTIES[4], Boolean.TRUE);
        AppPreferences prefs2 = this.owner.prefs;
        prefs2.locationsSet.setValue(prefs2, AppPreferences.PROPERTIES[10], Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
