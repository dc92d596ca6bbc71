/*
 * Models one shopping-list entry that is both parsed from JSON by Moshi and kept as local state,
 * with computed views for display. The @Json names map server keys onto properties. The @Transient
 * properties are skipped by Moshi and keep their defaults after parsing: the local list id, sync
 * and deletion flags, and UI state. The getters recompute the image URL, prices, dates and expiry
 * from the stored fields on every access. toBrochureTag turns the item into a BrochureTag that
 * carries its overlay geometry and a reference back to the item.
 */
package com.sydara.sydara.v2.shoppinglist.item

import androidx.annotation.Keep

import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.brochure.product.ProductCurrency
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment

import app.api.UrlBuilder

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import dates.DateUtils2

import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class ShoppingItem(
        @Json(name = "LocalId") var shoppingItemId: Long = 0,
        @Json(name = "ID") var remoteShoppingItemId: Long = 0,
        @Transient var shoppingListId: Long = 0,
        @Json(name = "ShoppingListID") var remoteShoppingListId: Long = 0,
        @Json(name = "Version") var remoteVersion: Int = 0,
        @Transient var syncedWithRemote: Boolean = true,
        @Transient var markedForDeletion: Boolean = false,
        @Json(name = "ItemID") var brochureId: Long = 0,
        @Json(name = "ProductID") var productId: Long = 0,
        @Json(name = "Quantity") var quantity: Int = 0,
        @Json(name = "ItemTypeID") var mediaTypeId: Int = MediaItemType.UNKNOWN.id,
        @Json(name = "Title") var title: String? = null,
        @Json(name = "ProductTitle") var productTitle: String? = null,
        @Json(name = "PublisherName") var publisherName: String? = null,
        @Json(name = "Price") var price: Float? = null,
        @Json(name = "OldPrice") var oldPrice: Float? = null,
        @Json(name = "PublisherID") var publisherId: Long? = 0,
        @Json(name = "PublisherRefID") var publisherRefId: Long? = 0,
        @Json(name = "Manufacturer") var manufacturer: String? = null,
        @Json(name = "Info") var info: String? = null,
        @Json(name = "ImageURL") var imageUrl: String? = null,
        @Json(name = "BargainPercent") var bargainPercent: Float? = null,
        @Json(name = "ValidFrom") var validFromString: String? = null,
        @Json(name = "ExpireDate") var expireDateString: String? = null,
        @Json(name = "CreationDate") val creationDateString: String? = null,
        @Transient var creationTimestamp: Long = 0,
        @Json(name = "Page") var page: Int = 0,
        @Json(name = "ProductTypeNormalizedName") var productTypeNormalizedName: String? = null,
        @Json(name = "ProductTypeName") var productTypeName: String? = null,
        @Json(name = "Overlay") var overlayInfo: ShoppingItemOverlayInfo = ShoppingItemOverlayInfo(),
        @Json(name = "Description") var description: String? = null,
        @Json(name = "Completed") var completed: Boolean = false,
        @Json(name = "Comment") var sharedComment: String? = "",
        @Json(name = "Order") var position: Int = 0,
        @Json(name = "PriceIsExact") var isPriceExact: Boolean = false,
        @Json(name = "OldPriceIsExact") var isOldPriceExact: Boolean = false,
        @Transient var isUserPrice: Boolean = false,
        @Transient var itemType: BrochureTagType = BrochureTagType.UNKNOWN,
        @Transient var displayStateOrdinal: Int = 0,
        @Transient var companyColor: Int? = null,
        @Transient var listInfo: ShoppingListMetaInfo = ShoppingListMetaInfo(),
        @Transient var fullImageFilePath: String? = null,
        @Transient val expanded: Boolean = true,
        @Transient val shoppingListSummary: ShoppingListSummary? = null,
        @Transient val expiresSoon: Boolean = false,
        @Transient val expiredStatusText: String = "",
        @Transient var showTotalPrice: Boolean = false,
        @Transient val validityInfo: ValidityInfo = ValidityInfo(),
        @Transient val comments: List<ShoppingItemComment> = mutableListOf()
) {
    // Chooses the image source in priority order: the overlay image, then the stored imageUrl,
    // then null.
    val productImageUrl: String?
        get() = when {
            // The overlay image is used only when both productId and overlayId are positive; its
            // file path, built from the overlay id, is appended to the UrlBuilder.staticUrl base.
            productId > 0L && overlayInfo.overlayId > 0L -> UrlBuilder.staticUrl.run {
                var overlayPath = "images/Media/FileDetail/001/${overlayInfo.overlayId}.jpg"
                if (endsWith("/") && overlayPath.startsWith("/")) {
                    this + overlayPath.substring(1)
                } else {
                    this + overlayPath
                }
            }
            !imageUrl.isNullOrEmpty() -> when {
                imageUrl?.startsWith("http") == true || imageUrl?.startsWith("https") == true -> imageUrl
                imageUrl?.startsWith("//") == true -> "https:${imageUrl}"
                imageUrl?.startsWith("/") == true -> "https:/${imageUrl}"
                else -> "https://${imageUrl}"
            }
            else -> null
        }

    // Trims the text and replaces each run of tabs, newlines or carriage returns with one space;
    // ordinary repeated spaces stay as they are, and a null description stays null.
    val singleLineDescription: String? get() = description?.trim()?.replace("[\\t\\n\\r]+".toRegex(), " ")

    // Copies the item into a tag with the currency fixed to EUR. The page number is page plus one,
    // so page 0 becomes 1. The item's own validFrom takes priority over the brochure's, and
    // colorOverride takes priority over the brochure colour.
    fun toBrochureTag(brochure: Brochure? = null, order: Int = 0, colorOverride: String? = null) = BrochureTag(
            tagId = overlayInfo.overlayId,
            productId = productId,
            itemId = brochureId,
            order = order,
            type = itemType,
            publisherId = publisherId,
            title = title,
            manufacturer = manufacturer,
            currency = ProductCurrency.EUR,
            price = price,
            oldPrice = oldPrice,
            xPosition = overlayInfo.xPosition,
            yPosition = overlayInfo.yPosition,
            clippingWidth = overlayInfo.clippingWidth,
            clippingHeight = overlayInfo.clippingHeight,
            pageWidth = overlayInfo.pageWidth,
            pageHeight = overlayInfo.pageHeight,
            pageNumber = page + 1,
            validDateFrom = validFromString ?: brochure?.validFrom,
            validDateUntil = expireDateString,
            companyBackgroundColor = colorOverride ?: brochure?.companyColor,
            companyLogoPath = shoppingListSummary?.company?.logoPath,
            shoppingItem = this,
            description = info
    )

    // Parsed again on every access; nothing is cached.
    val expireDate: Date? get() = DateUtils2.parseDate(expireDateString)

    // True only when compareDates(now, expire) is negative and the expiry time lies after the
    // epoch; a null or unparseable expiry date gives false.
    val expired: Boolean get() = expireDate?.let { expire ->
        val now = Date()
        val diff = DateUtils2.compareDates(now, expire)
        diff < 0L && expire.time > 0L
    } ?: false

    // False when quantity is 0, and when no positive price, old price or bargain percent is
    // present.
    val hasPrice get() = totalPrice > 0 || totalOldPrice > 0

    val mediaType get() = MediaItemType.fromId(mediaTypeId)

    // Uses oldPrice when it is positive; otherwise it rebuilds the old price from bargainPercent.
    // For example, price 2.0, bargainPercent 25 and quantity 3 give 1.25 × 2.0 × 3 = 7.5.
    val totalOldPrice: Float
        get() = when {
            (oldPrice ?: 0F) > 0 -> (oldPrice ?: 0F) * quantity
            (bargainPercent ?: 0F) > 0 -> (1 + (bargainPercent ?: 0F) / 100) * (price ?: 0F) * quantity
            else -> 0F
        }

    // A null price counts as 0, so the total is 0 whenever price or quantity is missing or zero.
    val totalPrice get() = (price ?: 0F) * quantity

    val validFromDate get() = DateUtils2.parseDate(validFromString)

    // listInfo is @Transient, so an item that has just been parsed reports the default
    // ShoppingListMetaInfo's editability until listInfo is set.
    val isEditable get() = listInfo.isEditable

    // Groups validity data for the item: section label and id, item kind, and day counts until the
    // item becomes valid or expires. Every field has a default, so an empty instance is valid.
    data class ValidityInfo(
            val sectionText: String? = null,
            val sectionId: Int = 0,
            val type: ShoppingListSummary.ItemKind? = null,
            val daysUntilValid: Int = 0,
            val daysUntilExpired: Int = 0
    )
}
