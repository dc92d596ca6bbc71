/*
 * Supplies the ViewModelStore for the lazy ViewModel lookup in LocationOnboardingFragment. It
 * delegates to ViewModelStoreUtils, passing the fragment and a message string.
 */
package app.onboarding2;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public OwnerStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
