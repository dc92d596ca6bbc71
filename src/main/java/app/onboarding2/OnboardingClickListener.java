/*
 * Routes a click to one of the four handlers of LocationOnboardingFragment, picked by an index
 * fixed at construction.
 */
package app.onboarding2;

import android.view.View;

public final class OnboardingClickListener implements View.OnClickListener {
    // Selects which onboarding button this listener handles
    public final int kind;
    public final LocationOnboardingFragment fragment;

    @Override
    public final void onClick(View view) {
        // Index 0 is near me, 1 is another location and 2 is info. Any other value, including 3,
        // goes to login.
        switch (this.kind) {
            case 0:
                LocationOnboardingFragment.onNearMeClick(this.fragment, view);
                return;
            case 1:
                LocationOnboardingFragment.onAnotherLocationClick(this.fragment, view);
                return;
            case 2:
                LocationOnboardingFragment.onInfoClick(this.fragment, view);
                return;
            default:
                LocationOnboardingFragment.onLoginClick(this.fragment, view);
                return;
        }
    }

    public OnboardingClickListener(LocationOnboardingFragment locationOnboardingFragment, int i) {
        this.kind = i;
        this.fragment = locationOnboardingFragment;
    }
}
