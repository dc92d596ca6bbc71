/*
 * Supplies the ViewModelStore in which ValraNixFragment's ValraNixViewModel lazy creates or finds
 * its instance. The store comes from ViewModelStoreUtils for this fragment.
 */
package app.valranix;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvitationViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return ViewModelStoreUtils.getActivityViewModelStore(fragment, "requireActivity().viewModelStore");
    }

    public InvitationViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
