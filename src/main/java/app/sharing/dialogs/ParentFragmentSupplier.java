/*
 * Returns the captured fragment itself, so that when wrapped in ViewModelStoreOwnerSupplier the
 * share dialog's user view model is kept in that fragment's own store.
 */
package app.sharing.dialogs;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentSupplier extends Lambda implements Function0 {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        return fragment;
    }

    public ParentFragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
