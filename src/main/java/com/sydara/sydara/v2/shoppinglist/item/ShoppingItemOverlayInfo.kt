/*
 * Holds an item's overlay data (an id, a position, a clipping size and a page size), read from
 * capitalized JSON keys by a generated adapter, with every property defaulting to zero. A second
 * constructor takes explicit values plus a mask and zeroes each masked property before delegating
 * to the primary one.
 */
package com.sydara.sydara.v2.shoppinglist.item

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Example: mask 6 sets bits 1 and 2, so the mask constructor zeroes xPosition and yPosition and
 * keeps the other five values.
 */
@JsonClass(generateAdapter = true)
@Keep
data class ShoppingItemOverlayInfo(
    @Json(name = "Id") val overlayId: Long = 0,
    @Json(name = "XPosition") val xPosition: Int = 0,
    @Json(name = "YPosition") val yPosition: Int = 0,
    @Json(name = "ClippingWidth") val clippingWidth: Int = 0,
    @Json(name = "ClippingHeight") val clippingHeight: Int = 0,
    @Json(name = "PageWidth") val pageWidth: Int = 0,
    @Json(name = "PageHeight") val pageHeight: Int = 0
)
{
    /**
     * The default-argument constructor in the shape the Java callers use (ProductItemUpdater,
     * OverlayItemUpdater): bit i of mask set means property i takes its default (0).
     */
    constructor(
        overlayId: Long, xPosition: Int, yPosition: Int, clippingWidth: Int, clippingHeight: Int,
        pageWidth: Int, pageHeight: Int, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) 0L else overlayId,
        if (mask and 2 != 0) 0 else xPosition,
        if (mask and 4 != 0) 0 else yPosition,
        if (mask and 8 != 0) 0 else clippingWidth,
        if (mask and 16 != 0) 0 else clippingHeight,
        if (mask and 32 != 0) 0 else pageWidth,
        if (mask and 64 != 0) 0 else pageHeight
    )
}
