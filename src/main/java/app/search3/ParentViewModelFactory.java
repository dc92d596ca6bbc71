/*
 * Supplies a view model factory on demand: invoke returns the activity's default factory, and
 * requireActivity throws while the fragment is unattached.
 */
package app.search3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ParentViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
