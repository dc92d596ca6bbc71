package app.main;

import app.util.ViewModelStoreUtils;

/**
 * Supplies the hosting activity's view model store, so view models resolved with it are scoped to
 * the activity, not the fragment.
 */
public final class ViewModelStoreOwnerProvider extends vk.i_2 implements uk.a_2 {
    public final androidx.fragment.app.n_2 fragment;

    public ViewModelStoreOwnerProvider(androidx.fragment.app.n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
