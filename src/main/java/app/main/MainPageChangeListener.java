/*
 * Keeps the main activity in step with the view pager. On each page change it records the matching
 * bottom menu item, shows the brochure tabs only on the brochures page, and moves the bottom
 * navigation to the new item unless that item is already selected.
 */
package app.main;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onPageSelected(int position) {
        // getOrNull leaves selectedMenuItem null when no menu item has this position, for example
        // position 4 with four items.
        this.activity.selectedMenuItem = kotlin.collections.CollectionsKt.getOrNull(this.activity.bottomMenuItems, position);
        MainNavigationPage currentMainNavigationPage = this.activity.getCurrentMainNavigationPage();
        BrochureTabsController brochureTabsController = this.activity.brochureTabsController;
        // brochureTabsController is assigned after construction; a page change before then throws.
        if (brochureTabsController == null) {
            tf.b_2.p("brochureTabsController");
            throw null;
        }
        brochureTabsController.setTabsVisible(currentMainNavigationPage == MainNavigationPage.BROCHURES);
        int selectedItemId = ((BottomNavigationView) this.activity.findViewById(R.id.bottom_navigation)).getSelectedItemId();
        MenuItem menuItem = this.activity.selectedMenuItem;
        // If the navigation already shows this item, nothing is set, so a change that began from
        // the bottom navigation is not applied again.
        boolean z = menuItem != null && selectedItemId == menuItem.getItemId();
        if (z) {
            return;
        }
        ((BottomNavigationView) this.activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(this.activity.bottomMenuItems.get(position).getItemId());
    }
}
