/*
 * Supplies the host activity's default ViewModel factory to ValraNixFragment's
 * AccountSettingsViewModel lazy. requireActivity throws if this runs while the fragment is
 * detached.
 */
package app.valranix;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedViewModelFactoryProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public SharedViewModelFactoryProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
