/*
 * Holds one search hit decoded by Moshi, whose generated adapter maps the capitalised JSON keys
 * onto mutable properties that default to empty strings, zeros or false when a key is absent. A
 * hit can describe a brochure page (page, file and overlay ids) as well as a product (title,
 * prices, validity dates), and toBrochureTag turns it into a product-type BrochureTag. The id and
 * order properties fulfil the Identifiable and Orderable contracts.
 */
package com.sydara.sydara.v2.search.searchresult

import androidx.annotation.Keep
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.brochure.product.ProductCurrency
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable
import model.Orderable

/**
 * Keep stops code shrinking from removing or renaming the class, which would break the generated
 * adapter. Because order and validityText have no Json annotation, Moshi matches them by their
 * property names, and validityText defaults to an empty string unless the JSON supplies null.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SearchResult(

    @Json(name = "ImageUrl") var imageUrl: String = "",
    @Json(name = "ItemFileDetailID") var itemFileDetailId: Int = 0,
    @Json(name = "OverlayId") var overlayId: Long = 0,
    @Json(name = "Page") var page: Int = 0,
    @Json(name = "ItemFileID") var itemFileId: Int = 0,
    @Json(name = "ItemID") var itemId: Int = 0,
    @Json(name = "PublisherID") var publisherId: Int = 0,
    @Json(name = "ItemTypeID") var itemTypeId: Int = 0,
    @Json(name = "Headline") var headline: String = "",
    @Json(name = "Categories") var categories: String = "",
    @Json(name = "FileCount") var fileCount: Int = 0,
    @Json(name = "CompanyID") var companyId: Int = 0,
    @Json(name = "CompanyTypeID") var companyTypeId: Int = 0,
    @Json(name = "IsFollowed") var isFollowed: Boolean = false,
    @Json(name = "PublisherLogoPath") var publisherLogoPath: String = "",
    @Json(name = "PublisherName") var publisherName: String = "",
    @Json(name = "PublisherNameNormalized") var publisherNameNormalized: String = "",
    @Json(name = "HomePage") var homePage: String = "",

    @Json(name = "ID")
    override var id: Long = 0,
    @Json(name = "Manufacturer") var manufacturer: String = "",
    @Json(name = "Title") var title: String = "",
    @Json(name = "Currency") var currency: Int = 0,
    @Json(name = "Price") var price: Double = 0.0,
    @Json(name = "OldPrice") var oldPrice: Double = 0.0,
    @Json(name = "BargainPercent") var bargainPercent: Double = 0.0,
    @Json(name = "Description") var description: String = "",
    @Json(name = "CategoryID") var categoryId: Int = 0,
    @Json(name = "MasterCategoryID") var masterCategoryId: Int = 0,
    @Json(name = "AutoNewsLevel") var autoNewsLevel: Int = 0,
    @Json(name = "WebPageUrlNotFound") var webPageUrlNotFound: Boolean = false,
    @Json(name = "PictureUrlNotFound") var pictureUrlNotFound: Boolean = false,
    @Json(name = "ValidDateFrom") var validDateFrom: String = "",
    @Json(name = "ValidDateUntil") var validDateUntil: String = "",
    @Json(name = "InsertDate") var insertDate: String = "",

    @Json(name = "Distance") var distance: Int = 0,
    override var order: Int = 0,
    var validityText: String? = ""

) : Orderable, Identifiable<Long> {

    // Builds the tag from this object's current values, so any changes made to the mutable
    // properties before the call are carried into it.
    fun toBrochureTag(): BrochureTag {
        // The Int ids are widened to Long (itemId 42 becomes 42L), while companyId, not
        // publisherId, fills publisherRefId. Prices are narrowed from Double to Float. The
        // currency is always the constant EUR.
        return BrochureTag(
            tagId = overlayId,
            productId = id,
            itemId = itemId.toLong(),
            type = BrochureTagType.PRODUCT,
            publisherRefId = companyId.toLong(),
            publisherId = publisherId.toLong(),
            title = title,
            manufacturer = manufacturer,
            description = description,
            price = price.toFloat(),
            currency = ProductCurrency.EUR,
            oldPrice = oldPrice.toFloat(),
            pageNumber = page,
            insertDateText = insertDate,
            validDateFrom = validDateFrom,
            validDateUntil = validDateUntil,
            companyLogoPath = publisherLogoPath
        )
    }
}
