package app.brochure.overview;

import app.util.ViewModelStoreUtils;

/**
 * Supplies the view model store from ViewModelStoreUtils.getActivityViewModelStore for the
 * overview view model.
 */
public final class OverviewStoreProvider extends vk.i_2 implements uk.a_2 {

    public final androidx.fragment.app.n_2 fragment;

    public OverviewStoreProvider(androidx.fragment.app.n_2 fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object a() {
        Object viewModelStore = ViewModelStoreUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
