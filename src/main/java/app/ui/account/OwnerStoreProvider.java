/*
 * Supplier used by the view model lazy in ForgotPasswordFragment; each call returns
 * ViewModelStoreUtils.ofFragment for the held fragment, passing along a fixed string.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

public final class OwnerStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public OwnerStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.ofFragment(this.fragment, "requireActivity().viewModelStore");
    }
}
