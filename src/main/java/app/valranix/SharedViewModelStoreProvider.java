/*
 * Supplies the ViewModelStore for ValraNixFragment's sharedViewModel lazy, obtained through
 * ViewModelStoreUtils, where the AccountSettingsViewModel whose userDetails the fragment watches
 * is created or found.
 */
package app.valranix;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SharedViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public SharedViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
