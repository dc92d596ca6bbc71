/*
 * Supplies the host activity's default ViewModel factory, so view models built through this lazy
 * come from the activity's factory rather than the fragment's.
 */
package app.alerts2;

import androidx.fragment.app.Fragment;

public final class ActivityFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ActivityFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
