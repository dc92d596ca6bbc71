package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

/**
 * Factory supplier paired with ActivityViewModelStoreProvider in createViewModelLazy.
 */
public final class ActivityDefaultFactoryProvider extends vk.i_2 implements uk.a_2 {
   public final Fragment fragment;

   public ActivityDefaultFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return this.fragment.r0().m();
   }
}
