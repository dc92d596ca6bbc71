/*
 * Declares the two result orderings, each with the string resource for its label. DEFAULT_VALUE
 * selects FAVORITES and, being a @JvmField, is a plain static field for Java callers.
 */
package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * Anordnung der Ergebnisliste.
 */
@Keep
enum class BrochureOverviewSortFavorites(
        @StringRes
        val resId: Int,
) {
    DATE(R.string.brochure_overview_sort_by_date),
    FAVORITES(R.string.brochure_overview_sort_by_favorites),
    ;

    companion object {
        @JvmField
        val DEFAULT_VALUE = FAVORITES
    }
}
