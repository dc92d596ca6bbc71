/*
 * Supplies the host activity's default ViewModel factory, which SearchFilterDialog uses to create
 * its SearchViewModel when the activity's store holds none yet.
 */
package app.search;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentViewModelStoreOwnerProvider(Fragment fragment) {
        super(0);
        this.fragment=fragment;
    }

    @Override
    public Object invoke() {
        // requireActivity throws if the fragment is not attached to an activity at this point.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
