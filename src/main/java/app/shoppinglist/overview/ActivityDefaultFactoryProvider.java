/*
 * Returns the default ViewModel factory of the fragment's host activity when invoked.
 * requireActivity throws IllegalStateException if the fragment is not attached.
 */
package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

public final class ActivityDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ActivityDefaultFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
