package app.ui.account;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import viewmodels.ViewModelStoreUtils;

/**
 * Supplies the activity's ViewModelStore, so view models created with it are shared by all
 * fragments of that activity.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
