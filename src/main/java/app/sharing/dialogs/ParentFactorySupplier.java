/*
 * Returns the hosting activity's default ViewModel factory on each invoke, the same result as
 * ActivityFactorySupplier; the share dialog uses it for its main view model.
 */
package app.sharing.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFactorySupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ParentFactorySupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
