/*
 * Supplies the activity's default ViewModel factory, used by the alerts fragment to build its
 * UserAlertViewModel at activity scope.
 */
package app.alerts2;

import androidx.fragment.app.Fragment;

public final class SecondFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public SecondFactorySupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
