/*
 * Supplies the activity-level ViewModelStore through ViewModelStoreUtils, where the alerts
 * fragment keeps its BrochureOverviewViewModel.
 */
package app.alerts2;

import androidx.fragment.app.Fragment;

import app.util.ViewModelStoreUtils;

public final class ThirdStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final Fragment fragment;

   public ThirdStoreSupplier(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      return ViewModelStoreUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
