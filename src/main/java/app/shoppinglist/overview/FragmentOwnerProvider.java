/*
 * Returns the fragment itself when invoked. ViewModelStoreOwnerProvider wraps it so the overview
 * view model lives in this fragment's own store.
 */
package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

public final class FragmentOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment;
   }
}
