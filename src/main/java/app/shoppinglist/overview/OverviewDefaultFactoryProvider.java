package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

/**
 * Same as ActivityDefaultFactoryProvider, paired with OverviewViewModelStoreProvider.
 */
public final class OverviewDefaultFactoryProvider extends vk.i_2 implements uk.a_2 {
   public final Fragment fragment;

   public OverviewDefaultFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return this.fragment.r0().m();
   }
}
