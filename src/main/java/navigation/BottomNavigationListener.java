package navigation;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.NonSwipeableViewPager;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.MainNavigationPage;
import com.sydara.sydara.v2.ui.main.MainScreen;

/**
 * The main screen's bottom navigation: a tap on a tab closes any layer over the pages (back to
 * MAIN) and shows that tab's page in the pager. The pager's page listener then keeps the selected
 * item and the brochure tabs in step.
 */
public final class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public BottomNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        MainNavigationPage page = null;
        for (MainNavigationPage candidate : MainNavigationPage.values()) {
            if (candidate.getId() == item.getItemId()) {
                page = candidate;
                break;
            }
        }
        if (page == null) {
            return false;
        }
        activity.selectedMenuItem = item;
        if (activity.getMainViewModel().getScreenState().getValue() != MainScreen.MAIN) {
            activity.getMainViewModel().setScreenState(MainScreen.MAIN);
        }
        NonSwipeableViewPager pager = activity.findViewById(R.id.view_pager);
        if (pager.getCurrentItem() != page.ordinal()) {
            pager.setCurrentItem(page.ordinal(), false);
        }
        activity.setBottomNavCheckable(true);
        return true;
    }
}
