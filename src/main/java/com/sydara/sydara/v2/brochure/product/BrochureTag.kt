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
    @Json(name = "ID") val tagId: Long = 0L,
    @Json(name = "ProductID") val productId: Long = 0L,
    @Json(name = "ItemID") val itemId: Long = 0L,
    @Json(name = "ItemCategoryID") val contentCategory: ContentCategory = ContentCategory.OTHER,
    @Json(name = "Order") val order: Int = 0,
    @Json(name = "Type") val type: BrochureTagType = BrochureTagType.UNKNOWN,
    @Json(name = "PublisherRefID") val publisherRefId: Long? = 0L,
    @Json(name = "PublisherID") val publisherId: Long? = 0L,
    @Json(name = "Title") var title: String? = "",
    @Json(name = "Manufacturer") var manufacturer: String? = "",
    @Json(name = "Description") val description: String? = "",
    @Json(name = "WebPage") val webPage: String? = "",
    @Json(name = "PictureUrl") val pictureUrl: String = "",
    @Json(name = "XPosition") val xPosition: Int = 0,
    @Json(name = "Price") var price: Float? = 0f,
    @Json(name = "Currency") @Transient val currency: ProductCurrency? = ProductCurrency.EUR,
    @Json(name = "PriceText") val priceText: String? = "",
    @Json(name = "PriceIsExact") var priceIsExact: Boolean = false,
    @Json(name = "OldPrice") val oldPrice: Float? = 0f,
    @Json(name = "OldPriceIsExact") var oldPriceIsExact: Boolean = false,
    @Json(name = "YPosition") val yPosition: Int = 0,
    @Json(name = "ClippingWidth") val clippingWidth: Int = 0,
    @Json(name = "ClippingHeight") val clippingHeight: Int = 0,
    @Json(name = "PageWidth") val pageWidth: Int = 0,
    @Json(name = "PageHeight") val pageHeight: Int = 0,
    @Json(name = "PageNumber") val pageNumber: Int = 0,
    @Json(name = "InsertDate") val insertDateText: String? = "",
    @Json(name = "ValidDateFrom") val validDateFrom: String? = "",
    @Json(name = "ValidDateUntil") val validDateUntil: String? = "",
    @Json(name = "Images") val images: List<String>? = emptyList(),
    @Json(name = "CompanyBackgroundColor") val companyBackgroundColor: String? = "",
    @Json(name = "CompanyLogoPath") var companyLogoPath: String? = "",
    @Json(name = "BargainPercent") val bargainPercent: Float = 0f,
    // Other
    @Transient var shoppingItem: ShoppingItem? = null,
    @Transient var note: String? = null,
    @Transient var selected: Boolean = false,
) : Identifiable<Any> {

    val stableId: Long = tagId

    override val id: Any
        get() = stableId

    val hasWebPage = !webPage.isNullOrBlank()

    val insertDate: Date? = insertDateText.parseDate()

    // parseColor throws on blank or malformed strings, so those yield null.
    val companyColor = try {
        companyBackgroundColor?.let { Color.parseColor(it) }
    } catch (ex: Exception) {
        null
    }

    // Computed once at construction, so later changes to companyLogoPath do not update it.
    val imageUrl: String? = UrlBuilder.getCompanyLogoUrl(companyLogoPath, publisherRefId)

    val image200Url: String?
        get() {
            // The server picture is kept when it is off the static host or there is no positive
            // tagId. The host check drops "https:", so scheme-relative links also count as static.
            if (pictureUrl.isNotEmpty()
                && (!pictureUrl.startsWith(UrlBuilder.staticUrl.removePrefix("https:")) || tagId <= 0L)
            ) {
                return pictureUrl
            }
            // Static pictures are rebuilt from tagId.
            val path = "images/Media/FileDetail/001/$tagId.jpg"
            return if (UrlBuilder.staticUrl.endsWith("/") && path.startsWith("/")) {
                UrlBuilder.staticUrl + path.substring(1)
            } else {
                UrlBuilder.staticUrl + path
            }
        }

    // Returns null unless the clip lies fully inside the page. Since x >= 0, clip width > 0 and x
    // + width <= page width, page width is above zero, so the divisions below never divide by
    // zero.
    fun getClippingRect(width: Int, height: Int): RectF? {
        if (xPosition < 0 || yPosition < 0
            || clippingWidth <= 0 || clippingHeight <= 0
            || xPosition + clippingWidth > pageWidth
            || yPosition + clippingHeight > pageHeight
        ) {
            return null
        }

        // Scales page coordinates to the bitmap. A 1000x1400 page drawn at 500x700 with a clip at
        // (100, 200), size 300x400, gives the rect (50, 100, 200, 300).
        val widthFactor = width.toFloat() / pageWidth.toFloat()
        val heightFactor = height.toFloat() / pageHeight.toFloat()
        val left = xPosition.toFloat() * widthFactor
        val top = yPosition.toFloat() * heightFactor
        val right = left + (clippingWidth.toFloat() * widthFactor)
        val bottom = top + (clippingHeight.toFloat() * heightFactor)
        return RectF(left, top, right, bottom)
    }

    fun cropBitmap(bitmap: Bitmap?): Bitmap? {
        bitmap ?: return null
        val rect = getClippingRect(bitmap.width, bitmap.height) ?: return null
        return ImageUtils.cropBitmap(bitmap, rect)
    }

    val discountPercent: Int?
        get() {
            val price = price ?: return null
            val oldPrice = oldPrice ?: return null
            if (price > 0f && oldPrice > price) {
                // Only when oldPrice > price > 0. For a price of 7.5 and an old price of 10, the
                // share is 75, giving 25.
                return 100 - (100 * price / oldPrice).round()
            }
            return null
        }

    fun formatPrice(context: Context): String? {
        val price = price
        // A server price text wins over the currency-formatted price.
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
            return oldPrice.format() + " " + context.getString(currency.nameResId)
        }
        return null
    }

    fun getShoppingQuantity() = shoppingItem?.quantity ?: 0

    val isInShoppingList: Boolean
        get() = getShoppingQuantity() > 0

    val isBrochureItem: Boolean
        get() = !type.isCustom && type != BrochureTagType.PRODUCT

    val isCustom: Boolean
        get() = type.isCustom

    // A tag with no shopping item counts as editable.
    val canEditInShoppingList: Boolean
        get() = shoppingItem?.isEditable ?: true

    // The item category under the name the filters read; the own picture when no page holds the tag.
    val category: ContentCategory get() = contentCategory
    fun getFallbackImageUrl(): String = image200Url ?: pictureUrl

    override fun toString(): String {
        return "$title ($priceText)"
    }

    // Second names under which the brochure viewer reads the tag: its rect on a page drawn
    // width x height, and the quantity on the shopping list.
    fun getRect(width: Int, height: Int): RectF? = getClippingRect(width, height)

    val shoppingListQuantity: Int
        get() = getShoppingQuantity()
}
