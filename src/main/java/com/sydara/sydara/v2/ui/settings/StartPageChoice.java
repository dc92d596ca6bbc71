/*
 * Five start-page options, each holding the string resource id that names it, read back through
 * getNameRes. @Keep keeps the constant names intact under code shrinking, and their ordinals
 * follow declaration order.
 */
package com.sydara.sydara.v2.ui.settings;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.sydara.sydara.R;

@Keep
public enum StartPageChoice {

    FAVORITES(R.string.brochure_sort_following),
    SHOPPING_LIST(R.string.shopping_list_start_page_setting),
    DISCOVER(R.string.brochure_sort_discover),
    NEWEST(R.string.brochure_sort_by_latest),
    MOST_CLICKED(R.string.brochure_sort_by_most_clicked);

    @StringRes
    private final int nameRes;

    StartPageChoice(@StringRes int nameRes) {
        this.nameRes = nameRes;
    }

    public final int getNameRes() {
        return nameRes;
    }
}
