/*
 * Returns, when invoked, the store that ViewModelStoreUtils.activityViewModelStore gives for the
 * fragment. The string passes along the expression text requireActivity().viewModelStore, and view
 * models created with this store are shared through it.
 */
package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

public final class ActivityViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ActivityViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
