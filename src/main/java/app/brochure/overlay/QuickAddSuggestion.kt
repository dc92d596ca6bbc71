package app.brochure.overlay

import android.graphics.Bitmap
import android.graphics.RectF
import app.animation.BrochureOverlayItem
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType

/**
 * What the flip tool's quick-add panel stands on (the product view model's list state): whether
 * it shows, and what a tap on "add" puts on the shopping list. That is either a tag picked on the
 * page ([tag], [overlayItem]) or a free selection ([tagOverlay]), with the cut-out image
 * ([cropBitmap]), the rect on the screen that the add animation starts from ([touchBounds]), and
 * the title, price, note and [quantity] the user gave. A hidden state carries nothing else.
 */
class QuickAddSuggestion(
    @JvmField val isVisible: Boolean = false,
    @JvmField val brochure: Brochure? = null,
    tag: BrochureTag? = null,
    @JvmField val quantity: Int = 1,
    @JvmField val tagType: BrochureTagType? = null,
    @JvmField val overlayItem: BrochureOverlayItem? = null,
    @JvmField val cropBitmap: Bitmap? = null,
    @JvmField val touchBounds: RectF = RectF(),
    @JvmField val tagOverlay: BrochureOverlayData? = null,
    @JvmField val title: String? = null,
    @JvmField val price: Float? = null,
    @JvmField val note: String? = null
) {
    /** The tag to add: the one given, else the picked overlay item's (a tap on a tag's icon picks its overlay item). */
    @JvmField
    val tag: BrochureTag? = tag ?: overlayItem?.tag

    /** isVisible, under the name BrochureObserver reads it by. */
    @JvmField
    val visible: Boolean = isVisible

    /** tagType, under the name FlipToolObserver reads it by. */
    @JvmField
    val type: BrochureTagType? = tagType

    /** tagOverlay (the free selection), under the name CustomOverlayInfoFunction reads it by. */
    @JvmField
    val selectionInfo: BrochureOverlayData? = tagOverlay

    /** note, under the name CustomOverlayInfoFunction reads it by (it becomes the custom tag's note). */
    @JvmField
    val info: String? = note

    /** The brochure page the free selection lies on, or null without a selection or brochure. */
    @JvmField
    val page: BrochurePage? = tagOverlay?.let { brochure?.pages?.getOrNull(it.pageIndex) }

    /** The position of the picked overlay item (0 without one), which FlipToolClickListener writes into the tag. */
    @JvmField
    val index: Int = overlayItem?.index ?: 0
}
