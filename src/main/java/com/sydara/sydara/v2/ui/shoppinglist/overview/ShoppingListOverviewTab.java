/*
 * Tabs of the shopping list overview, each holding the string resource of its title, which
 * getNameRes returns.
 */
package com.sydara.sydara.v2.ui.shoppinglist.overview;

import androidx.annotation.Keep;

import com.sydara.sydara.R;

@Keep
public enum ShoppingListOverviewTab {
    ACTIVE(R.string.shopping_list_overview_filter_active),
    COMPLETE(R.string.shopping_list_overview_filter_completed);

    private final int nameRes;

    ShoppingListOverviewTab(int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
