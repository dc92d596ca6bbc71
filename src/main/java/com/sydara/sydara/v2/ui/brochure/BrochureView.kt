package com.sydara.sydara.v2.ui.brochure

import android.content.Context
import android.util.AttributeSet
import kotlin.properties.Delegates

/**
 * Moving to another page re-renders the pages, and so does reassigning the same value.
 */
class BrochureView @kotlin.jvm.JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : DefaultHighResBrochureView(ctx, attrs) {

    /** Re-renders the pages whenever the position changes. */
    var pagePosition: Int by Delegates.observable(0) { _, _, _ ->
        refreshPages()
    }

    override var onVisibleResolutionsChanged: (
        ((highResImages: Map<ImageResolution, Set<Int>>, firstPagePosition: Int, lastPagePosition: Int, scale: Float
    ) -> Unit)?) by Delegates.observable(null) {
        // The listener reads firstVisiblePage, lastVisiblePage and scale at the moment the filter
        // changes, not when this is assigned.
        _, _, c ->
            viewModel.complexFilter.changedListeners += {
                c?.invoke(it, firstVisiblePage, lastVisiblePage, scale)
            }
    }
}
