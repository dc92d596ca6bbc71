/*
 * Supplies a view model store on demand: each invoke returns what
 * ViewModelStoreUtils.requireActivityStore yields for the fragment, looked up at call time rather
 * than construction.
 */
package app.search3;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireActivityStore(fragment, "requireActivity().viewModelStore");
    }

    public ParentViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
