package app.onboarding2;

import androidx.fragment.app.Fragment;

import uk.Function0;

import app.util.Lambda;

/**
 * Factory supplier for LocationOnboardingFragment's view model. It reads the fragment only when
 * invoked, so it is not called at construction.
 */
public final class OwnerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.r0().m();
    }

    public OwnerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
