package app.alerts2;

import androidx.fragment.app.n_2;

import app.util.ViewModelStoreUtils;

/**
 * Supplies the activity's ViewModelStore, so UserAlertViewModel is shared across the activity.
 */
public final class SecondStoreSupplier extends vk.i_2 implements uk.a_2 {
   public final n_2 fragment;

   public SecondStoreSupplier(n_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return ViewModelStoreUtils.getActivityViewModelStore(this.fragment, "requireActivity().viewModelStore");
   }
}
