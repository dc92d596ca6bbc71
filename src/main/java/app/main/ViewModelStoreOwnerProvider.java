/*
 * Supplies the view model store for a fragment's lazily created view model, obtained through
 * ViewModelStoreUtils and paired with ViewModelFactoryProvider.
 */
package app.main;

import app.util.ViewModelStoreUtils;

public final class ViewModelStoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final androidx.fragment.app.Fragment fragment;

    public ViewModelStoreOwnerProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Runs only when the lazy first resolves, so the fragment must be attached by then.
        return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
