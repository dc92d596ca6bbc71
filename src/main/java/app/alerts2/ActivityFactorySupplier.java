package app.alerts2;

import androidx.fragment.app.n_2;

/**
 * Factory paired with ActivityStoreSupplier's store when resolving MainViewModel.
 */
public final class ActivityFactorySupplier extends vk.i_2 implements uk.a_2 {
   public final n_2 fragment;

   public ActivityFactorySupplier(n_2 fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return this.fragment.r0().m();
   }
}
