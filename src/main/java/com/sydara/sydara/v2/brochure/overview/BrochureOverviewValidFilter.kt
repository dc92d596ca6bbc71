/*
 * Lists the four filter options for an overview, each with the string resource for its label.
 * DEFAULT_VALUE is ALL and, through @JvmField, appears to Java as a static field rather than a
 * getter.
 */
package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * Filterliste einer Overview.
 */
@Keep
enum class BrochureOverviewValidFilter(
        @StringRes
        val resId: Int,
) {
    ALL(R.string.brochure_overview_valid_filter_all),
    VALID_TODAY(R.string.brochure_valid_filter_today_button),
    ENDING(R.string.brochure_valid_filter_ending),
    VALID_IN_FUTURE(R.string.brochure_valid_filter_future_button),
    ;

    companion object {
        @JvmField
        val DEFAULT_VALUE = ALL
    }
}
