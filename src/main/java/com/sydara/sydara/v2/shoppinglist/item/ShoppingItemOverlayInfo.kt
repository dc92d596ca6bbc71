package com.sydara.sydara.v2.shoppinglist.item

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to 0, so a missing key decodes as 0. The JSON keys are capitalised and
 * differ from the property names.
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
