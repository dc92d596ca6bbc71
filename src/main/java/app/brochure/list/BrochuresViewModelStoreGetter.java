/*
 * Store getter for the brochure list view model lazy. It passes the fragment to
 * ViewModelStoreUtils and runs only when the lazy is first read.
 */
package app.brochure.list;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.util.ViewModelStoreUtils;

public final class BrochuresViewModelStoreGetter extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }

    public BrochuresViewModelStoreGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
