/*
 * Zero-argument function returning the hosting activity's default view model factory;
 * requireActivity throws IllegalStateException when the fragment is not attached to an activity.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public FactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
