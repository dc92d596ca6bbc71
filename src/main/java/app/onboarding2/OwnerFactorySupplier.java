/*
 * Supplies the host activity's default ViewModel factory each time it is called, for the lazy
 * ViewModel lookup in LocationOnboardingFragment.
 */
package app.onboarding2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public OwnerFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
