package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import androidx.annotation.StringRes
import com.sydara.sydara.R

/**
 * Listenansicht der Brochure-Übersicht.
 */
@Keep
enum class BrochureOverviewDisplayType(
        @StringRes
        val resId: Int = -1,
        val isSelectable: Boolean = false,
) {
    /**
     * Kleine Darstellung.
     */
    LINEAR(R.string.overview_display_type_small, isSelectable = true),

    /**
     * Mittlere Darstellung.
     */
    LINEAR_LARGE(R.string.overview_display_type_medium, isSelectable = true),

    /**
     * Große Darstellung.
     */
    LINEAR_EXTRA_LARGE(R.string.overview_display_type_large, isSelectable = true),

    /**
     * Automatische Darstellung, nicht auswählbar.
     */
    AUTO,

    /**
     * Zweite automatische Darstellung, nicht auswählbar.
     */
    AUTO2,
}
