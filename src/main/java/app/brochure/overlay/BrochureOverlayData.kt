package app.brochure.overlay

import android.graphics.Bitmap
import android.graphics.RectF
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.ui.brochure.overlay.CustomItemSelector

/**
 * A free selection on a brochure page, as the viewer hands it on for a quick add: the page
 * ([pageIndex]) and its rectangle in content coordinates ([imageScreenPosition]), the page's
 * bitmap, the selected rectangle in the same coordinates ([overlayBounds]) and on the screen
 * ([touchBounds]), and the selector's state when it was taken.
 */
class BrochureOverlayData(
    @JvmField val brochure: Brochure,
    @JvmField val pageIndex: Int,
    @JvmField val imageScreenPosition: RectF,
    @JvmField val bitmap: Bitmap,
    @JvmField val overlayBounds: RectF,
    @JvmField val touchBounds: RectF,
    @JvmField val state: CustomItemSelector.State
) {
    // The rectangles under the names FlipToolActivity crops the selection by.
    val pageBounds: RectF
        get() = imageScreenPosition

    val selectionBounds: RectF
        get() = overlayBounds
}
