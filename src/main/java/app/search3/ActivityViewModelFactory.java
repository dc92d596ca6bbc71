/*
 * Supplies a view model factory on demand: each invoke returns the default factory of the
 * fragment's activity. requireActivity throws IllegalStateException while the fragment is
 * unattached, so invoke must wait until then.
 */
package app.search3;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelFactory extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }

    public ActivityViewModelFactory(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
