/*
 * Gets a ViewModelStore for the fragment from ViewModelStoreUtils, passing the text label along.
 * It is paired with ActivityFactoryProvider for MainViewModel.
 */
package account;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.ViewModelStoreUtils;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
