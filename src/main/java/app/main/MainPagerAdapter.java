/*
 * Supplies the main view pager with one fragment per MainNavigationPage constant, in the enum's
 * declaration order; getItem builds a new fragment for the page at a position.
 */
package app.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.cobringer.CobringerFragment;
import app.shoppinglist.overview.ShoppingListOverviewFragment;

import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
    public final MainNavigationPage[] pages = MainNavigationPage.values();

    public MainPagerAdapter(@NotNull FragmentManager fragmentManager) {
        // 1 is FragmentStatePagerAdapter's BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page
        // on screen is moved to the resumed state.
        super(fragmentManager, 1);
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Any constant besides the three handled throws NoWhenBranchMatchedException, and a
        // position outside 0..count-1 throws ArrayIndexOutOfBoundsException.
        switch (pages[position]) {
            case BROCHURES:
                fragment = BrochureOverviewFragment.Companion.newInstance();
                break;
            case COBRINGER:
                fragment = new CobringerFragment();
                break;
            case SHOPPING_LISTS:
                fragment = new ShoppingListOverviewFragment();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        return fragment;
    }
}
