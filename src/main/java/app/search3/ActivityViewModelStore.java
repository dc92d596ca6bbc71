/*
 * Supplies a view model store on demand: each invoke returns what
 * ViewModelStoreUtils.requireActivityStore gives for the fragment. It runs only when invoked, not
 * when this object is built.
 */
package app.search3;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStore extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireActivityStore(fragment, "requireActivity().viewModelStore");
    }

    public ActivityViewModelStore(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
