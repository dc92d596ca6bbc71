/*
 * Returns, on each call, the default ViewModel factory of the activity hosting the fragment.
 * AlertsFragment uses it to build MainViewModel.
 */
package app.alerts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final Fragment owner;

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached, so this
        // only works after attachment.
        return this.owner.requireActivity().getDefaultViewModelProviderFactory();
    }
}
