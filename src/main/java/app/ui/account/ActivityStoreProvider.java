/*
 * Zero-argument function returning, for the held fragment, the store produced by
 * ViewModelStoreUtils.requireActivityStore; ChangePhoneDialog passes it as the store producer of
 * its lazy view model.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.ViewModelStoreUtils;

public final class ActivityStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.requireActivityStore(this.fragment, "requireActivity().viewModelStore");
    }

    public ActivityStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
