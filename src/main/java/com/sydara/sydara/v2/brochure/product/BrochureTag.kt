/*
 * Models one tag on a brochure page as read from JSON by Moshi, and derives from it what the
 * screens show: a picture URL, the tag's rectangle scaled to a drawn page, a discount and
 * formatted prices. Values declared with an initializer (stableId, hasWebPage, insertDate,
 * companyColor, imageUrl, brochureId, color, openWebsiteOnClick) are computed once, in declaration
 * order, right after the primary constructor runs. Later writes to var fields such as
 * companyLogoPath or price do not change them. Getters such as image200Url, discountPercent and
 * isInShoppingList are recomputed on each read. The link to a shopping list item lives in fields
 * that are not read from JSON and are set afterwards.
 */
package com.sydara.sydara.v2.brochure.product

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF

import com.sydara.sydara.v2.brochure.overview.ContentCategory
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

import app.api.UrlBuilder

import app.imaging.ImageUtils
import utils.format

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import numbers.round

import model.Identifiable

import java.util.Date

import dates.parseDate

@JsonClass(generateAdapter = true)
class BrochureTag(
    @JvmField
    @Json(name = "ID") val tagId: Long = 0L,
    @JvmField
    @Json(name = "ProductID") val productId: Long = 0L,
    @JvmField
    @Json(name = "ItemID") val itemId: Long = 0L,
    @Json(name = "ItemCategoryID") val contentCategory: ContentCategory = ContentCategory.OTHER,
    @Json(name = "Order") val order: Int = 0,
    @JvmField
    @Json(name = "Type") val type: BrochureTagType = BrochureTagType.UNKNOWN,
    @Json(name = "PublisherRefID") val publisherRefId: Long? = 0L,
    @JvmField
    @Json(name = "PublisherID") val publisherId: Long? = 0L,
    @JvmField
    @Json(name = "Title") var title: String? = "",
    @Json(name = "Manufacturer") var manufacturer: String? = "",
    @Json(name = "Description") val description: String? = "",
    @Json(name = "WebPage") val webPage: String? = "",
    @Json(name = "PictureUrl") val pictureUrl: String = "",
    @JvmField
    @Json(name = "XPosition") val xPosition: Int = 0,
    @JvmField
    @Json(name = "Price") var price: Float? = 0f,
    @Json(name = "Currency") @Transient val currency: ProductCurrency? = ProductCurrency.EUR,
    @Json(name = "PriceText") val priceText: String? = "",
    @Json(name = "PriceIsExact") var priceIsExact: Boolean = false,
    @Json(name = "OldPrice") val oldPrice: Float? = 0f,
    @Json(name = "OldPriceIsExact") var oldPriceIsExact: Boolean = false,
    @JvmField
    @Json(name = "YPosition") val yPosition: Int = 0,
    @JvmField
    @Json(name = "ClippingWidth") val clippingWidth: Int = 0,
    @JvmField
    @Json(name = "ClippingHeight") val clippingHeight: Int = 0,
    @Json(name = "PageWidth") val pageWidth: Int = 0,
    @Json(name = "PageHeight") val pageHeight: Int = 0,
    @JvmField
    @Json(name = "PageNumber") val pageNumber: Int = 0,
    @Json(name = "InsertDate") val insertDateText: String? = "",
    @Json(name = "ValidDateFrom") val validDateFrom: String? = "",
    @Json(name = "ValidDateUntil") val validDateUntil: String? = "",
    @JvmField
    @Json(name = "Images") val images: List<String>? = emptyList(),
    @Json(name = "CompanyBackgroundColor") val companyBackgroundColor: String? = "",
    @Json(name = "CompanyLogoPath") var companyLogoPath: String? = "",
    @Json(name = "BargainPercent") val bargainPercent: Float = 0f,
    // Other
    @JvmField
    @Transient var shoppingItem: ShoppingItem? = null,
    @JvmField
    @Transient var note: String? = null,
    @JvmField
    @Transient var selected: Boolean = false,
) : Identifiable<Any> {

    // Copied from tagId once; tagId is a val, so the two never differ.
    val stableId: Long = tagId

    // Exposes the same Long, boxed as Any, for Identifiable.
    override val id: Any
        get() = stableId

    // Both null and whitespace-only web pages count as having none.
    val hasWebPage = !webPage.isNullOrBlank()

    // Parsed once from the insert date text; the result is never refreshed.
    val insertDate: Date? = insertDateText.parseDate()

    // The default empty string, and any text Color.parseColor rejects, land in the catch and give
    // null. A null companyBackgroundColor skips parsing through let and also gives null.
    val companyColor = try {
        companyBackgroundColor?.let { Color.parseColor(it) }
    } catch (ex: Exception) {
        null
    }

    // Built once from companyLogoPath and publisherRefId at construction, so a later assignment to
    // companyLogoPath leaves this URL unchanged.
    val imageUrl: String? = UrlBuilder.getCompanyLogoUrl(companyLogoPath, publisherRefId)

    val image200Url: String?
        get() {
            // The prefix is stripped from both sides, so an "https:" URL and a scheme-relative
            // "//" URL on the static host compare equal. pictureUrl is kept when it points
            // elsewhere, or when there is no positive tagId to build a path from.
            if (pictureUrl.isNotEmpty()
                && (!pictureUrl.removePrefix("https:").startsWith(UrlBuilder.staticUrl.removePrefix("https:")) || tagId <= 0L)
            ) {
                return pictureUrl
            }
            // With tagId 42 and an empty pictureUrl, the result is staticUrl followed by
            // "images/Media/FileDetail/001/42.jpg".
            val path = "images/Media/FileDetail/001/$tagId.jpg"
            // The join drops one slash when both the base and the path carry one.
            return if (UrlBuilder.staticUrl.endsWith("/") && path.startsWith("/")) {
                UrlBuilder.staticUrl + path.substring(1)
            } else {
                UrlBuilder.staticUrl + path
            }
        }

    // Maps the tag's box from page coordinates to a drawing of width x height. It returns null
    // unless the box is non-empty and lies fully inside the page.
    fun getClippingRect(width: Int, height: Int): RectF? {
        if (xPosition < 0 || yPosition < 0
            || clippingWidth <= 0 || clippingHeight <= 0
            || xPosition + clippingWidth > pageWidth
            || yPosition + clippingHeight > pageHeight
        ) {
            // Passing the checks implies pageWidth >= clippingWidth > 0, and likewise for height,
            // so the divisions below never divide by zero.
            return null
        }

        // Example: a page of 1000x1400 drawn at 500x700 gives factors of 0.5 and 0.5. A box at
        // (100,200) sized 300x400 then becomes left 50, top 100, right 200, bottom 300.
        val widthFactor = width.toFloat() / pageWidth.toFloat()
        val heightFactor = height.toFloat() / pageHeight.toFloat()
        val left = xPosition.toFloat() * widthFactor
        val top = yPosition.toFloat() * heightFactor
        val right = left + (clippingWidth.toFloat() * widthFactor)
        val bottom = top + (clippingHeight.toFloat() * heightFactor)
        return RectF(left, top, right, bottom)
    }

    // Returns null for a null bitmap, or when the tag has no valid box on its page.
    fun cropBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val rect = getClippingRect(bitmap.width, bitmap.height) ?: return null
        return ImageUtils.cropBitmap(bitmap, rect)
    }

    // Example: a price of 7.5 against an old price of 10 gives 100*7.5/10 = 75, so the result is
    // 100 - 75 = 25.
    val discountPercent: Int?
        get() {
            val price = price ?: return null
            val oldPrice = oldPrice ?: return null
            // A discount exists only when the price is positive and the old price is strictly
            // higher; otherwise the result is null.
            if (price > 0f && oldPrice > price) {
                return 100 - (100 * price / oldPrice).round()
            }
            return null
        }

    // Text sent by the server wins. Failing that, the result is the currency name, then a space,
    // then the formatted price. It is null when there is no positive price or no currency.
    fun formatPrice(context: Context): String? {
        val price = price
        if (!priceText.isNullOrEmpty()) {
            return priceText
        } else if (currency != null && price != null && price > 0f) {
            return context.getString(currency.nameResId) + " " + price.format()
        }
        return null
    }

    fun formatOldPrice(context: Context): String? {
        val oldPrice = oldPrice
        if (oldPrice != null && currency != null && oldPrice > 0f) {
            // Unlike formatPrice, the currency name follows the amount here, and an old price of 0
            // gives null.
            return oldPrice.format() + " " + context.getString(currency.nameResId)
        }
        return null
    }

    // Zero when no shopping list item is linked.
    fun getShoppingQuantity() = shoppingItem?.quantity ?: 0

    val isInShoppingList: Boolean
        get() = getShoppingQuantity() > 0

    // True only for tags that are neither custom nor of type PRODUCT.
    val isBrochureItem: Boolean
        get() = !type.isCustom && type != BrochureTagType.PRODUCT

    val isCustom: Boolean
        get() = type.isCustom

    // With no linked shopping item, the tag counts as editable.
    val canEditInShoppingList: Boolean
        get() = shoppingItem?.isEditable ?: true

    // The item category under the name the filters read; the own picture when no page holds the tag.
    val category: ContentCategory get() = contentCategory
    // pictureUrl is used only when image200Url yields null.
    fun getFallbackImageUrl(): String = image200Url ?: pictureUrl

    // String templates print null fields as the text "null".
    override fun toString(): String {
        return "$title ($priceText)"
    }

    // Second names under which the brochure viewer reads the tag: its rect on a page drawn
    // width x height, and the quantity on the shopping list.
    fun getRect(width: Int, height: Int): RectF? = getClippingRect(width, height)

    // Reads the same linked item as getShoppingQuantity, so it is 0 when there is no link.
    val shoppingListQuantity: Int
        get() = getShoppingQuantity()

    // Java reads the fields above directly (@JvmField) and also calls their getters and setters.
    fun getTagId(): Long = tagId
    fun getProductId(): Long = productId
    fun getItemId(): Long = itemId
    fun getType(): BrochureTagType = type
    fun getPublisherId(): Long? = publisherId
    fun getTitle(): String? = title
    fun setTitle(value: String?) { title = value }
    fun getXPosition(): Int = xPosition
    fun getPrice(): Float? = price
    fun setPrice(value: Float?) { price = value }
    fun getYPosition(): Int = yPosition
    fun getClippingWidth(): Int = clippingWidth
    fun getClippingHeight(): Int = clippingHeight
    fun getPageNumber(): Int = pageNumber
    fun getImages(): List<String>? = images
    fun getShoppingItem(): ShoppingItem? = shoppingItem
    fun setShoppingItem(value: ShoppingItem?) { shoppingItem = value }
    fun getNote(): String? = note
    fun setNote(value: String?) { note = value }

    // The brochure the tag stands in: its id is the JSON "ItemID" (itemId); title, subtitle and cover
    // are kept when the brochure viewer builds a tag for a brochure of its own (see the constructor below).
    @JvmField
    val brochureId: Long = itemId
    @JvmField
    var brochureTitle: String? = null
    @JvmField
    var brochureSubtitle: String? = null
    @JvmField
    var brochureCoverUrl: String? = null

    // The company colour (companyColor) as the product screen's website link reads it.
    @JvmField
    val color: Int? = companyColor

    // The position of the quick-add suggestion that the tag was picked from, written by the brochure viewer.
    @JvmField
    var index: Int = 0

    // The info text of the shopping list item linked to the tag (BrochureProductLoader.applyShoppingItem).
    @JvmField
    var info: String? = null

    // The product screen opens the tag's web page in place of its pictures when the tag has one and
    // no pictures of its own to show.
    @JvmField
    val openWebsiteOnClick: Boolean = hasWebPage && images.isNullOrEmpty()

    fun hasWebsiteLink(): Boolean = hasWebPage

    // A null price counts as 0, so it also gives false.
    fun hasPrice(): Boolean = (price ?: 0f) > 0f

    // canEditInShoppingList under the names the Java views call.
    fun canEditInShoppingList(): Boolean = canEditInShoppingList

    // Same value as canEditInShoppingList(), under a second name.
    fun isEditable(): Boolean = canEditInShoppingList

    // A tap on a tag opens its product; custom tags (the user's own marks) are edited by a long press.
    fun isClickable(): Boolean = !type.isCustom

    /** The tag that the brochure viewer builds for a mark of its own on a page of the brochure [brochureId]. */
    constructor(
        brochureId: Long, type: BrochureTagType?, publisherRefId: Long?, publisherId: Long?, title: String?,
        price: Float?, pageNumber: Int, brochureTitle: String?, brochureSubtitle: String?, brochureCoverUrl: String?
    ) : this(
        itemId = brochureId, type = type ?: BrochureTagType.UNKNOWN, publisherRefId = publisherRefId,
        publisherId = publisherId, title = title, price = price, pageNumber = pageNumber
    ) {
        // Every field not passed through keeps its default. With clipping sizes of 0,
        // getClippingRect returns null for such a tag. With tagId 0 and an empty pictureUrl,
        // image200Url builds the ".../0.jpg" path.
        this.brochureTitle = brochureTitle
        this.brochureSubtitle = brochureSubtitle
        this.brochureCoverUrl = brochureCoverUrl
    }

    /**
     * For the Java callers, with Kotlin's default masks: where bit i of [mask0] (parameters 0-31) or bit i-32 of
     * [mask1] (parameters 32-35) is set, the i-th parameter takes its default; [marker] is unused.
     */
    constructor(
        tagId: Long, productId: Long, itemId: Long, contentCategory: ContentCategory?, order: Int,
        type: BrochureTagType?, publisherRefId: Long?, publisherId: Long?, title: String?, manufacturer: String?,
        description: String?, webPage: String?, pictureUrl: String?, xPosition: Int, price: Float?,
        currency: ProductCurrency?, priceText: String?, priceIsExact: Boolean, oldPrice: Float?, oldPriceIsExact: Boolean,
        yPosition: Int, clippingWidth: Int, clippingHeight: Int, pageWidth: Int, pageHeight: Int,
        pageNumber: Int, insertDateText: String?, validDateFrom: String?, validDateUntil: String?, images: List<String>?,
        companyBackgroundColor: String?, companyLogoPath: String?, bargainPercent: Float, shoppingItem: ShoppingItem?,
        note: String?, selected: Boolean, mask0: Int, mask1: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask0 and 1 != 0) 0L else tagId,
        if (mask0 and (1 shl 1) != 0) 0L else productId,
        if (mask0 and (1 shl 2) != 0) 0L else itemId,
        if (mask0 and (1 shl 3) != 0) ContentCategory.OTHER else contentCategory ?: ContentCategory.OTHER,
        if (mask0 and (1 shl 4) != 0) 0 else order,
        if (mask0 and (1 shl 5) != 0) BrochureTagType.UNKNOWN else type ?: BrochureTagType.UNKNOWN,
        if (mask0 and (1 shl 6) != 0) 0L else publisherRefId,
        if (mask0 and (1 shl 7) != 0) 0L else publisherId,
        if (mask0 and (1 shl 8) != 0) "" else title,
        if (mask0 and (1 shl 9) != 0) "" else manufacturer,
        if (mask0 and (1 shl 10) != 0) "" else description,
        if (mask0 and (1 shl 11) != 0) "" else webPage,
        if (mask0 and (1 shl 12) != 0) "" else pictureUrl ?: "",
        if (mask0 and (1 shl 13) != 0) 0 else xPosition,
        if (mask0 and (1 shl 14) != 0) 0f else price,
        if (mask0 and (1 shl 15) != 0) ProductCurrency.EUR else currency,
        if (mask0 and (1 shl 16) != 0) "" else priceText,
        if (mask0 and (1 shl 17) != 0) false else priceIsExact,
        if (mask0 and (1 shl 18) != 0) 0f else oldPrice,
        if (mask0 and (1 shl 19) != 0) false else oldPriceIsExact,
        if (mask0 and (1 shl 20) != 0) 0 else yPosition,
        if (mask0 and (1 shl 21) != 0) 0 else clippingWidth,
        if (mask0 and (1 shl 22) != 0) 0 else clippingHeight,
        if (mask0 and (1 shl 23) != 0) 0 else pageWidth,
        if (mask0 and (1 shl 24) != 0) 0 else pageHeight,
        if (mask0 and (1 shl 25) != 0) 0 else pageNumber,
        if (mask0 and (1 shl 26) != 0) "" else insertDateText,
        if (mask0 and (1 shl 27) != 0) "" else validDateFrom,
        if (mask0 and (1 shl 28) != 0) "" else validDateUntil,
        if (mask0 and (1 shl 29) != 0) emptyList() else images,
        if (mask0 and (1 shl 30) != 0) "" else companyBackgroundColor,
        if (mask0 and (1 shl 31) != 0) "" else companyLogoPath,
        if (mask1 and 1 != 0) 0f else bargainPercent,
        if (mask1 and (1 shl 1) != 0) null else shoppingItem,
        if (mask1 and (1 shl 2) != 0) null else note,
        if (mask1 and (1 shl 3) != 0) false else selected
    )
}
