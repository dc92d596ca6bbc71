/*
 * Hands the fragment and a label string to ViewModelStoreUtils.requireActivityStore and returns
 * the result; the share dialog uses it as the store producer for its main view model.
 */
package app.sharing.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.ViewModelStoreUtils;

public final class ParentStoreSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireActivityStore(fragment, "requireActivity().viewModelStore");
    }

    public ParentStoreSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
