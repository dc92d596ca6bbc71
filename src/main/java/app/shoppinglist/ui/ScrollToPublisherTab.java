/*
 * Deferred action that brings a shopping item's publisher into view. If the publisher tab strip is
 * visible, it first expands the app bar. Then, unless the selected summary is of kind OVERALL, it
 * finds the first filterable summary whose publisherId equals the item's and jumps the pager to
 * that page without animation. When no summary matches, it falls back to page 0.
 */
package app.shoppinglist.ui;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Iterator;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist3.ShoppingList;

public final class ScrollToPublisherTab extends Lambda implements Function0 {

    public final ShoppingListFragment fragment;

    public final ShoppingItemsViewModel viewModel;

    public final ShoppingList list;

    public final ShoppingItem item;

    public ScrollToPublisherTab(ShoppingListFragment shoppingListFragment, ShoppingItemsViewModel viewModel,
                                ShoppingList shoppingList, ShoppingItem item) {
        super(0);
        fragment = shoppingListFragment;
        this.viewModel = viewModel;
        list = shoppingList;
        this.item = item;
    }

    @Override
    public Object invoke() {
        View rootView = this.fragment.getView();
        View view = null;
        View tabs;
        if (rootView == null) {
            tabs = null;
        } else {
            tabs = rootView.findViewById(R.id.tabs_shopping_list_publishers);
        }
        // 0 is View.VISIBLE, so the app bar is expanded only while the tabs are shown.
        if (tabs.getVisibility() == 0) {
            View appBarRoot = this.fragment.getView();
            ((AppBarLayout) (appBarRoot == null ? null
                    : appBarRoot.findViewById(R.id.app_bar_shopping_list))).setExpanded(true);
        }
        ShoppingListSummary summary = this.viewModel.selectedSummary.getValue();
        // A missing selected summary yields null, which is not OVERALL, so the scroll still runs.
        ShoppingListSummary.ItemKind overall = (summary != null) ? summary.type : null;
        if (overall != ShoppingListSummary.ItemKind.OVERALL) {
            Fragment host = this.fragment;
            ShoppingList shoppingList = this.list;
            ShoppingItem item = this.item;
            // Linear search for the index of the first summary whose publisherId equals the
            // item's, using Objects.equals so that two null ids also match; for example, ids [3,
            // 7, 9] with item id 7 give index 1.
            Iterator<ShoppingListSummary> it = shoppingList.filterableSummaries.iterator();
            int position1 = 0;
            while (true) {
                if (!it.hasNext()) {
                    position1 = -1;
                    break;
                }
                ShoppingListSummary summaryByName = it.next();
                boolean areEqual = Objects.equals(summaryByName.publisherId, item.getPublisherId());
                if (areEqual) {
                    break;
                }
                position1++;
            }
            // No match leaves -1, which is clamped to the first page.
            if (position1 < 0) {
                position1 = 0;
            }
            View pagerRoot = host.getView();
            View pager = view;
            if (pagerRoot != null) {
                pager = pagerRoot.findViewById(R.id.pager_shopping_list);
            }
            ((ViewPager2) pager).setCurrentItem(position1, false);
        }
        return Unit.INSTANCE;
    }
}
