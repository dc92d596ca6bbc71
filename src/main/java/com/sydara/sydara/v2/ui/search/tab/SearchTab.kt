/*
 * Lists the search screen's tabs, each with optional title, subtitle and icon resources plus an
 * icon tint that defaults to darkGray. A resource left at 0 means the tab has none.
 */
package com.sydara.sydara.v2.ui.search.tab

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes

import com.sydara.sydara.R

@Keep enum class SearchTab(
    @StringRes val title: Int = 0,
    @StringRes val subTitle: Int = 0,
    @DrawableRes val icon: Int = 0,
    @ColorRes val iconTint: Int = R.color.darkGray
) {
    /**
     * DEFAULT, SEARCH_SUGGESTIONS and SEARCH_RESULTS take every default, so their title, subtitle
     * and icon are 0.
     */
    DEFAULT,
    SEARCH_SUGGESTIONS,
    SEARCH_RESULTS,
    SEARCH_FAVORITES(R.string.search_tab_mine, R.string.search_tab_search, R.drawable.ic_heart_outline_32dp),
    LAST(R.string.search_tab_latest, R.string.search_tab_search, R.drawable.ic_clock),
    FAVORITES(R.string.search_tab_favorites, R.string.search_tab_search, R.drawable.ic_suitcase),
    TOP_COMPANIES(R.string.search_tab_all, R.string.search_tab_top, R.drawable.ic_top),
    COMPANIES_AZ(R.string.search_tab_all, R.string.company_sort_az, R.drawable.ic_more),
    CATEGORIES(R.string.search_tab_categories, R.string.search_tab_search, R.drawable.ic_format_list_bulleted_32dp)
}
