/*
 * Supplies the ViewModelStore for a lazily created view model. It is built either from a fragment
 * or from a producer of a ViewModelStoreOwner. invoke uses the producer when there is one, and
 * otherwise asks ViewModelStoreUtils for the fragment's store.
 */
package app.ui.account;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.util.ViewModelStoreUtils;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
        this.ownerProducer = null;
    }

    public ViewModelStoreProvider(Function0 function0) {
        super(0);
        this.fragment = null;
        this.ownerProducer = function0;
    }

    @Override
    public Object invoke() {
        // Each constructor sets exactly one of the two fields, so whether ownerProducer is present
        // picks the branch.
        if (this.ownerProducer != null) {
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
            // Throws NullPointerException with the given text if the owner returns a null store.
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
        return ViewModelStoreUtils.getViewModelStore(this.fragment, "requireActivity().viewModelStore");
    }
}
