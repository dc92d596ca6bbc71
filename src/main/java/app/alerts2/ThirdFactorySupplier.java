/*
 * Supplies the activity's default ViewModel factory, used by the alerts fragment for its
 * BrochureOverviewViewModel.
 */
package app.alerts2;

import androidx.fragment.app.Fragment;

public final class ThirdFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ThirdFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
