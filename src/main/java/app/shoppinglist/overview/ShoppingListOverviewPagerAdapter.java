/*
 * Feeds a ViewPager2 one ShoppingListOverviewFragment2 per ShoppingListOverviewTab constant, in
 * the enum's declared order. Position n becomes values()[n], which maps to the matching
 * ShoppingListOverviewType and is stored as the "overview_type" argument the fragment reads. The
 * page count equals the number of tab constants.
 */
package app.shoppinglist.overview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewTab;
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType;

public final class ShoppingListOverviewPagerAdapter extends FragmentStateAdapter {
   @Override
   public Fragment createFragment(int position) {
      // ViewPager2 asks only for positions below getItemCount, so this index is always within
      // values().
      ShoppingListOverviewTab tab = ShoppingListOverviewTab.values()[position];
      ShoppingListOverviewType type;
      Fragment fragment;
      Bundle arguments;
      switch (tab) {
      case ACTIVE:
         type = ShoppingListOverviewType.ACTIVE;
         fragment = new ShoppingListOverviewFragment2();
         arguments = new Bundle();
         break;
      case COMPLETE:
         type = ShoppingListOverviewType.COMPLETE;
         fragment = new ShoppingListOverviewFragment2();
         arguments = new Bundle();
         break;
      default:
         // Thrown for a tab constant without a case; each new tab needs its own case here.
         throw new kotlin.NoWhenBranchMatchedException();
      }

      // Arguments are set before the fragment is returned, so the fragment's lazy type lookup
      // finds them.
      arguments.putSerializable("overview_type", type);
      fragment.setArguments(arguments);
      return fragment;
   }

   public ShoppingListOverviewPagerAdapter(Fragment fragment) {
      // Pages are managed by the given fragment's child fragment manager and follow its lifecycle.
      super(fragment);
   }

   @Override
   public int getItemCount() {
      // Adding a tab constant adds a page, which also needs a case in createFragment.
      return ShoppingListOverviewTab.values().length;
   }
}
