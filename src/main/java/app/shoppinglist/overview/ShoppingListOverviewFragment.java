/*
 * Builds the overview screen: a ViewPager2 of overview pages bound to a TabLayout, with the
 * selected tab's text shown in a distinct style. setupViews must run once the fragment's view
 * exists, since the pager found in it is used without a null check.
 */
package app.shoppinglist.overview;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewTab;
import com.google.android.material.tabs.TabLayout;

public final class ShoppingListOverviewFragment extends app.shoppinglist2.BaseSpeechFragment {
    public static final int defaultTab;

    static {
        defaultTab = 0;
    }

    @Override
    public void setupViews() {
        View view = getView();
        ViewPager2 pager = (ViewPager2) (view == null ? null
                : view.findViewById(com.sydara.sydara.R.id.pager_overviews));
        // Pages change only through the tabs. An offscreen limit equal to the tab count keeps
        // every page alive, so switching tabs does not rebuild them.
        pager.setUserInputEnabled(false);
        pager.setOffscreenPageLimit(ShoppingListOverviewTab.values().length);
        pager.setAdapter(new ShoppingListOverviewPagerAdapter(this));
        View tabsView;
        new com.google.android.material.tabs.TabLayoutMediator((TabLayout) ((tabsView = getView()) == null ? null
                : tabsView.findViewById(com.sydara.sydara.R.id.tabs_overview)), pager, new ShoppingListOverviewHelper(this)).attach();
        View layoutView = getView();
        TabLayout layout = (TabLayout) (layoutView == null ? null
                : layoutView.findViewById(com.sydara.sydara.R.id.tabs_overview));
        if (layout != null) {
            View pagerView = getView();
            // Styles the tab at the pager's current item now. The listener added next restyles the
            // tabs when the selection changes.
            app.common.ViewExtensionsKt.setTabTextAppearance(layout,
                    ((ViewPager2) (pagerView == null ? null
                    : pagerView.findViewById(com.sydara.sydara.R.id.pager_overviews))).getCurrentItem(),
                    com.sydara.sydara.R.style.FilterTabText_Selected, com.sydara.sydara.R.style.FilterTabText);
            app.common.ViewExtensionsKt.addTabSelectionListeners(layout, null, null, new TabSelectionStyler(layout), 3);
        }
    }

    public ShoppingListOverviewFragment() {
        super(com.sydara.sydara.R.layout.fragment_shopping_list_overview_content);
    }
}
