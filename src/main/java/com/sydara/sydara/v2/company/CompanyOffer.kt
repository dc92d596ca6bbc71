/*
 * Holds one company offer decoded from JSON, with defaults that stand in for any absent key, and
 * exposes it to list code through the id and order overrides. The getters below derive display
 * values from the stored fields on every access: a preview image URL from the file detail id, a
 * formatted valid-from date, the media item type and a newsletter flag. The newsletter flag
 * depends on the type getter, which in turn reads itemTypeId.
 */
package com.sydara.sydara.v2.company

import androidx.annotation.Keep
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.product.ProductCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable
import app.items.OrderedItem
import app.api.UrlBuilder
import dates.DateUtils2
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Moshi generates the adapter for this class, so each constructor default applies whenever its
 * JSON key is missing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class CompanyOffer(
    @Json(name = "ItemFileDetailID") var itemFileDetailId: Long = 0L,
    @Json(name = "Page") var page: Long = 0L,
    @Json(name = "ItemFileID") var itemFileId: Long = 0L,
    @Json(name = "ItemID") var itemId: Long = 0L,
    @Json(name = "PublisherID") var publisherId: Long = 0L,
    @Json(name = "ItemTypeID") var itemTypeId: Int = 0,
    @Json(name = "Categories") var categories: String = "",
    @Json(name = "FileCount") var fileCount: Int = 0,
    @Json(name = "CompanyID") var companyId: Long = 0L,
    @Json(name = "CompanyTypeID") var companyTypeId: Long = 0L,
    @Json(name = "IsFollowed") var isFollowed: Boolean = false,
    @Json(name = "PublisherName") var publisherName: String = "",
    @Json(name = "PublisherNameNormalized") var publisherNameNormalized: String = "",
    @Json(name = "HomePage") var homePage: String = "",
    @Json(name = "ID") override var id: Long = 0L,
    @Json(name = "Manufacturer") var manufacturer: String = "",
    @Json(name = "Title") var title: String = "",
    @Json(name = "Currency") var currency: ProductCurrency? = ProductCurrency.EUR, // Enum
    @Json(name = "Price") var price: Double = 0.00,
    @Json(name = "OldPrice") var oldPrice: Double? = null,
    @Json(name = "BargainPercent") var bargainPercent: Double = 0.00,
    @Json(name = "Description") var description: String = "",
    @Json(name = "CategoryID") var categoryId: Long = 0L,
    @Json(name = "MasterCategoryID") var masterCategoryId: Long = 0L,
    @Json(name = "AutoNewsLevel") var autoNewsLevel: Int = 0,
    @Json(name = "WebPage") var webPage: String = "",
    @Json(name = "WebPageUrlNotFound") var webPageUrlNotFound: Boolean = false,
    @Json(name = "PictureUrl") var pictureUrl: String = "",
    @Json(name = "PictureUrlNotFound") var pictureUrlNotFound: Boolean = false,
    @Json(name = "ValidDateFrom") var validDateFrom: String = "",
    @Json(name = "ValidDateUntil") var validDateUntil: String = "",
    @Json(name = "InsertDate") var insertDate: String = "",
    @Json(name = "Data") var data: String = "",

    //Used internal
    override var order: Int = 0,
    var validityText: String? = ""

) : Identifiable<Long>, OrderedItem {

    // Uses only itemFileDetailId and the shared base URL, so a detail id of 42 gives the base
    // followed by images/Media/FileDetail/001/42.jpg.
    val imagePreviewUrl: String
        get() {
            var path = "images/Media/FileDetail/001/$itemFileDetailId.jpg"
            val base = UrlBuilder.baseUrl
            // avoid a double slash when joining base and path
            if (base.endsWith("/") && path.startsWith("/")) {
                path = path.substring(1)
            }
            return base + path
        }

    val date: String
        get() {
            // When validDateFrom cannot be turned into milliseconds, the date is the empty string
            // rather than an error.
            val date = DateUtils2.toMillis(validDateFrom) ?: return ""
            // Formats the date as a two-digit day, a two-digit month and a four-digit year
            // separated by dots, using a new formatter on every call.
            return SimpleDateFormat("dd.MM.yyyy", Locale.GERMANY).format(Date(date))
        }

    // Resolved from itemTypeId on every read, so changing that field changes both type and
    // isNewsletter.
    val type: MediaItemType
        get() = MediaItemType.fromId(itemTypeId)

    val isNewsletter: Boolean
        get() = type == MediaItemType.NEWSLETTER
}
