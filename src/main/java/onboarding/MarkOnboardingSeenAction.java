/*
 * Callback bound to an OnboardingFlow that sets its locationsSet preference to true when invoked;
 * it writes no other preference.
 */
package onboarding;

import app.prefs.AppPreferences;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MarkOnboardingSeenAction extends Lambda implements Function0 {
    public final OnboardingFlow owner;

    public MarkOnboardingSeenAction(OnboardingFlow onboardingFlow) {
        super(0);
        this.owner = onboardingFlow;
    }

    @Override
    public Object invoke() {
        AppPreferences prefs = this.owner.prefs;
        prefs.locationsSet.setValue(prefs, AppPreferences.PROPERTIES[10], Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
