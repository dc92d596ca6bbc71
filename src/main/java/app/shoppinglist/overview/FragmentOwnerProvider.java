package app.shoppinglist.overview;

import androidx.fragment.app.Fragment;

/**
 * Returns the fragment itself, so its own store is used.
 */
public final class FragmentOwnerProvider extends vk.i_2 implements uk.a_2 {
   public final Fragment fragment;

   public FragmentOwnerProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object a() {
      return this.fragment;
   }
}
