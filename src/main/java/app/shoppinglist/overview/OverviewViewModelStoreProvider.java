/*
 * Returns, when invoked, the store that ViewModelStoreUtils.activityViewModelStore gives for the
 * fragment. This is the same lookup ActivityViewModelStoreProvider does, despite the different
 * name.
 */
package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

public final class OverviewViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public OverviewViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
