package app.ui.account;

import androidx.fragment.app.Fragment;

/**
 * Factory provider for ForgotPasswordFragment's view model. It is read from the fragment each time
 * it is invoked.
 */
public final class ViewModelFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public ViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment.r0().m();
    }
}
