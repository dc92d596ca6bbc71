package com.sydara.sydara.v2.brochure

import com.sydara.sydara.R

enum class BrochureViewType {
    Header {
        // Each id should appear under at most one view type, or lookups by id become ambiguous.
        override val typeIds: List<Int> = listOf(0)
        override val layoutRes: Int = R.layout.item_brochures_header
    },
    BrochureWithProducts {
        override val typeIds: List<Int> = listOf(4, 5, 6)
        override val layoutRes: Int = R.layout.item_brochure_with_products
    },
    BrochureBigElement {
        // The ids are listed as given, with gaps. Adding an id here also changes which layout it
        // gets.
        override val typeIds: List<Int> = listOf(3, 7, 8, 14, 17, 22, 26, 29, 32, 35, 40, 43)
        override val layoutRes: Int = R.layout.item_brochure_discover_big
    },
    RateUsBanner {
        override val typeIds: List<Int> = listOf(23)
        override val layoutRes: Int = R.layout.item_rate_us_banner
    },
    FeedbackPromptBanner {
        override val typeIds: List<Int> = listOf(9)
        override val layoutRes: Int = R.layout.item_feedback_prompt_banner
    },
    /**
     * Getters instead of stored values, but the values are constant: span 1 and no type ids, so it
     * matches no id through typeIds.
     */
    CommonBrochure {
        override val spanCount: Int
            get() = 1
        override val typeIds: List<Int>
            get() = emptyList()
        override val layoutRes: Int
            get() = R.layout.item_brochure_discover
    };

    /**
     * Every type except CommonBrochure uses a span of 2.
     */
    open val spanCount: Int = 2

    abstract val typeIds: List<Int>

    abstract val layoutRes: Int

    /** The list positions of this view type: the same numbers as [typeIds] (a position is one above the item's order). */
    val positions: List<Int> get() = typeIds

    /** typeIds under the name the brochure lookup reads. */
    fun getItemTypes(): List<Int> = typeIds
}
