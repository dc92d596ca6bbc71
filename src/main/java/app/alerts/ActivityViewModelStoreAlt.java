/*
 * Returns the ViewModelStore of the activity hosting the fragment, through ViewModelStoreUtils.
 * ShoppingListViewModel is then scoped to that activity and shared with its other fragments.
 */
package app.alerts;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import app.util.ViewModelStoreUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelStoreAlt extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    public final Fragment owner;

    public ActivityViewModelStoreAlt(Fragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        // The string is passed as a label to the helper, together with the fragment whose activity
        // store is read.
        return ViewModelStoreUtils.requireViewModelStore(this.owner, "requireActivity().viewModelStore");
    }
}
