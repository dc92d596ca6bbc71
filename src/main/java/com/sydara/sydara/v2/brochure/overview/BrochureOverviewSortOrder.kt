package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * Sortierung der Brochure-Übersicht, z. B. nach A–Z.
 */
@Keep
enum class BrochureOverviewSortOrder(
        val apiCode: Int,
        val apiName: String,
        @StringRes val nameRes: Int,
        /**
         * Ob nach gefolgten Brochüren sortiert wird.
         */
        val followed: Boolean = false,
) {
    /**
     * DISCOVER and NEWEST share apiCode 5, so apiCode alone cannot tell them apart; apiName
     * differs.
     */
    DISCOVER(5, "Discover", R.string.brochure_sort_discover),

    MOST_CLICKED(6, "MostClicked", R.string.brochure_sort_by_most_clicked),

    /**
     * Neueste Brochures zuerst.
     */
    NEWEST(5, "Latest", R.string.brochure_sort_by_latest),

    /**
     * This is the only constant with followed set to true.
     */
    FOLLOWED_BROCHURES(4, "Favorites", R.string.brochure_sort_following, true),


    CATEGORIES(1, "Categories", R.string.company_sort_by_categories, false),

    /**
     * Nach A-Z sortiert.
     */
    AZ(3, "AZ", R.string.company_sort_all),

    TOP_DEALS(-1, "TopDeals", R.string.brochure_sort_top_deals),
    ;
}
