/*
 * Supplies the ViewModelStore of the fragment's host activity on demand, so the SearchViewModel
 * that SearchFilterDialog creates lazily is kept in the activity's store rather than the dialog's
 * own.
 */
package app.search;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ActivityViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment=fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }
}
