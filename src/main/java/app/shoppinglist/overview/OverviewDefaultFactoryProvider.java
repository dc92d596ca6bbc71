/*
 * Returns the default ViewModel factory of the fragment's host activity when invoked. Despite the
 * name, this is the same factory that ActivityDefaultFactoryProvider returns.
 */
package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

public final class OverviewDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public OverviewDefaultFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
