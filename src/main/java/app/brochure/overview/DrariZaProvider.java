/*
 * Supplies the host activity's ViewModelStore to the lazy MainViewModel in
 * BrochureOverviewOptionsDialog, so the dialog gets the same MainViewModel instance as the
 * activity.
 */
package app.brochure.overview;

import app.util.ViewModelStoreUtils;

public final class DrariZaProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final androidx.fragment.app.Fragment fragment;

    public DrariZaProvider(androidx.fragment.app.Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }


    @Override
    public Object invoke() {
        // The activity's store is used, not the fragment's, so the view model survives this
        // fragment.
        Object viewModelStore = ViewModelStoreUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
        return viewModelStore;
    }
}
