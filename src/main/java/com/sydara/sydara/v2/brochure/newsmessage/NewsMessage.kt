/*
 * Models one news-feed item decoded by Moshi from JSON whose keys are the capitalised names in the
 * @Json annotations, with Kotlin defaults standing in for absent keys. Derived getters build the
 * banner and publisher logo URLs from UrlBuilder and parse the validity strings into dates, each
 * recomputed on every read rather than stored. toBrochureTag copies the product-related fields
 * into a BrochureTag, and getTimeAgoWithType combines an age text with a new, valid or old label
 * chosen by item type, using a Context for string resources. equals, hashCode and toString are
 * written out by hand over every constructor field, so a new field must be added to all three by
 * hand.
 */
package com.sydara.sydara.v2.brochure.newsmessage

import android.content.Context
import androidx.annotation.Keep
import app.api.UrlBuilder
import app.common.formatCreationAgo
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.brochure.product.ProductCurrency
import com.sydara.sydara.v2.company.Company
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import util.toIntValue
import model.Identifiable as BrochureViewModel
import model.Orderable as SearchResultsAdapter
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import dates.toDate

@JsonClass(generateAdapter = true)
@Keep
data class NewsMessage(
        @Json(name = "BackgroundColor")
        val backgroundColor: String = "",
        @Json(name = "BannerFileDetailId")
        val bannerFileDetailId: Int = 0,
        @Json(name = "BaseImageUrl")
        val baseImageUrl: String = "",
        @Json(name = "ClickCount")
        val clickCount: Int = 0,
        @Json(name = "CommentsCount")
        val commentsCount: Int = 0,
        @Json(name = "Company")
        var company: Company? = null,
        @Json(name = "CompanyBrandValue")
        val companyBrandValue: Int = 0,
        @Json(name = "CompanyCategoryID")
        val companyCategoryId: Int = 0,
        @Json(name = "CompanyCategoryName")
        val companyCategoryName: String = "",
        @Json(name = "CompanyCategoryNameNormalized")
        val companyCategoryNameNormalized: String = "",
        @Json(name = "CompanyTypeId")
        val companyTypeId: Int = 0,
        @Json(name = "CreationDate")
        val creationDate: String = "",
        @Json(name = "DefaultFileVersion")
        val defaultFileVersion: Int = 0,
        @Json(name = "DetailCount")
        val detailCount: Int = 0,
        @Json(name = "FavoritesCount")
        val favoritesCount: Int = 0,
        @Json(name = "FileDetailID")
        val fileDetailId: Int = 0,
        @Json(name = "FooterOffset")
        val footerOffset: Double = 0.0,
        @Json(name = "HasActionArea")
        val hasActionArea: Boolean = false,
        @Json(name = "HasDetails")
        val hasDetails: Boolean = false,
        @Json(name = "HasPreviewPicture")
        val hasPreviewPicture: Boolean = false,
        @Json(name = "HeaderOffset")
        val headerOffset: Double = 0.0,
        @Json(name = "ID")
        override var id: Long = 0,
        @Json(name = "ImageRatio")
        val imageRatio: Double = 0.0,
        @Json(name = "IsActive")
        val isActive: Boolean = false,
        @Json(name = "IsApproved")
        val isApproved: Boolean = false,
        @Json(name = "IsDeleted")
        val isDeleted: Boolean = false,
        @Json(name = "IsFollowed")
        val isFollowed: Boolean = false,
        @Json(name = "IsGlobal")
        val isGlobal: Boolean = false,
        @Json(name = "IsViewed")
        val isViewed: Boolean = false,
        @Json(name = "ItemBrandValue")
        val itemBrandValue: Int = 0,
        @Json(name = "ItemCategoryID")
        val itemCategoryId: Int = 0,
        @Json(name = "ItemID")
        val itemId: Long = 0,
        @Json(name = "ItemMemberOfGroupID")
        val itemMemberOfGroupId: Int = 0,
        @Json(name = "ItemTypeID")
        val itemTypeId: Int = 0,
        @Json(name = "Latitude")
        val latitude: Double = 0.0,
        @Json(name = "Longitude")
        val longitude: Double = 0.0,
        @Json(name = "ManufacturerID")
        val manufacturerId: Int = 0,
        @Json(name = "Manufacturer")
        val manufacturer: String? = null,
        @Json(name = "Message")
        val message: String = "",
        @Json(name = "ProductCategoryID")
        val productCategoryId: String = "",
        @Json(name = "ProductID")
        val productId: Long = 0,
        @Json(name = "ProductName")
        val productName: String? = null,
        @Json(name = "ProductOldPrice")
        val productOldPrice: Double = 0.0,
        @Json(name = "ProductPage")
        val productPage: Int = 0,
        @Json(name = "ProductUrl")
        val productUrl: String? = null,
        @Json(name = "ProductPrice")
        val productPrice: Float = 0f,
        @Json(name = "Promoted")
        val promoted: Boolean = false,
        @Json(name = "PublisherID")
        val publisherId: Long = 0,
        @Json(name = "PublisherLogoPath")
        val publisherLogoPath: String = "",
        @Json(name = "PublisherName")
        val publisherName: String = "",
        @Json(name = "PublisherNameNormalized")
        val publisherNameNormalized: String = "",
        @Json(name = "PublisherRefID")
        val publisherRefId: Long = 0,
        @Json(name = "PublisherType")
        val publisherType: Int = 0,
        @Json(name = "PublisherUrl")
        val publisherUrl: String = "",
        @Json(name = "SharedCounter")
        val sharedCounter: Int = 0,
        @Json(name = "SharedNewsMessageID")
        val sharedNewsMessageId: Int = 0,
        @Json(name = "SharesCount")
        val sharesCount: Int = 0,
        @Json(name = "ShowManufacturerHeader")
        val showManufacturerHeader: Boolean = false,
        @Json(name = "StoreID")
        val storeId: Int = 0,
        @Json(name = "TargetUrl")
        val targetUrl: String = "",
        @Json(name = "TotalPageCount")
        val totalPageCount: Int = 0,
        @Json(name = "UpdateDate")
        val updateDate: String = "",
        @Json(name = "ValidFrom")
        val validFrom: String = "",
        @Json(name = "ValidTo")
        val validTo: String = "",
        @Json(name = "ViewCounter")
        val viewCounter: Int = 0,
        override var order: Int = 0,
        var validityText: String? = "",
        val timeAgo: String = ""
) : SearchResultsAdapter, BrochureViewModel<Long> {
    // Resolved once at construction from itemTypeId. It is not compared in equals or hashed, which
    // stays consistent only because itemTypeId is a val and is compared.
    val type = MediaItemType.fromId(itemTypeId)

    // Null only when baseImageUrl is empty. Otherwise it reads UrlBuilder.imageBaseUrl at call
    // time, so a base URL changed later is picked up on the next read.
    val bannerUrl: String?
        get() =
            if (baseImageUrl.isEmpty()) null
            else {
                // Only one leading slash is dropped, and only when the base ends with one. A base
                // without a trailing slash is joined to a path without a leading slash as-is, with
                // no separator added.
                var path = baseImageUrl
                // avoid a double slash between base URL and path
                if (UrlBuilder.imageBaseUrl.endsWith("/") && path.startsWith("/")) path = path.substring(1)
                // Example: a base ending in "/" and baseImageUrl "/a/b" give the base followed by
                // "a/b/5/preview.jpg".
                UrlBuilder.imageBaseUrl + path + "/5/preview.jpg"
            }

    // Parses validFrom through toDate on every access, so callers reading it often pay for a parse
    // each time.
    val beginDate
        get() = validFrom.toDate()

    // Parsed the same way from validTo. getTimeAgoWithType calls validTo.toDate() directly instead
    // of this getter, so both must stay in step.
    val endDate
        get() = validTo.toDate()

    // Delegates to UrlBuilder.buildLogoUrl with the logo path and publisherRefId on every read, so
    // the result follows any change in UrlBuilder.
    val publisherLogoUrl
        get() = UrlBuilder.buildLogoUrl(publisherLogoPath, publisherRefId)

    // Fixes type to PRODUCT and currency to EUR whatever the item's itemTypeId or data. tagId
    // comes from itemId, while productId is passed through separately.
    fun toBrochureTag(): BrochureTag {
        // Same slash-trimming join as bannerUrl but without the preview suffix, so pictureUrl is
        // the bare base plus path. A change to the slash handling has to be made in both places.
        val imageUrl =
                if (baseImageUrl.isEmpty()) null
                else {
                    var path = baseImageUrl
                    // avoid a double slash between base URL and path
                    if (UrlBuilder.imageBaseUrl.endsWith("/") && path.startsWith("/")) path = path.substring(1)
                    UrlBuilder.imageBaseUrl + path
                }
        // A missing image becomes an empty pictureUrl rather than null. productOldPrice is
        // narrowed from Double to Float to match price. The date and validity fields are passed on
        // as the raw strings, not as parsed dates.
        return BrochureTag(
                productId = productId,
                tagId = itemId,
                type = BrochureTagType.PRODUCT,
                publisherId = publisherId,
                publisherRefId = publisherRefId,
                title = productName,
                manufacturer = manufacturer,
                description = message,
                webPage = productUrl,
                pictureUrl = imageUrl ?: "",
                price = productPrice,
                currency = ProductCurrency.EUR,
                oldPrice = productOldPrice.toFloat(),
                pageNumber = productPage,
                insertDateText = creationDate,
                companyBackgroundColor = backgroundColor,
                validDateFrom = validFrom,
                validDateUntil = validTo,
                companyLogoPath = publisherLogoPath
        )
    }

    // Fields are checked in declaration order and the first mismatch returns false, so the
    // reference check first is only a shortcut for the same object.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Besides rejecting other types and null, the is-check smart-casts other so its fields can
        // be read below.
        if (other !is NewsMessage) return false
        if (backgroundColor != other.backgroundColor) return false
        if (bannerFileDetailId != other.bannerFileDetailId) return false
        if (baseImageUrl != other.baseImageUrl) return false
        if (clickCount != other.clickCount) return false
        if (commentsCount != other.commentsCount) return false
        if (company != other.company) return false
        if (companyBrandValue != other.companyBrandValue) return false
        if (companyCategoryId != other.companyCategoryId) return false
        if (companyCategoryName != other.companyCategoryName) return false
        if (companyCategoryNameNormalized != other.companyCategoryNameNormalized) return false
        if (companyTypeId != other.companyTypeId) return false
        if (creationDate != other.creationDate) return false
        if (defaultFileVersion != other.defaultFileVersion) return false
        if (detailCount != other.detailCount) return false
        if (favoritesCount != other.favoritesCount) return false
        if (fileDetailId != other.fileDetailId) return false
        // The Double and Float fields use equals(), which agrees with the hashCode() used for them
        // below, so two messages that compare equal also hash alike.
        if (!footerOffset.equals(other.footerOffset)) return false
        if (hasActionArea != other.hasActionArea) return false
        if (hasDetails != other.hasDetails) return false
        if (hasPreviewPicture != other.hasPreviewPicture) return false
        if (!headerOffset.equals(other.headerOffset)) return false
        if (id != other.id) return false
        if (!imageRatio.equals(other.imageRatio)) return false
        if (isActive != other.isActive) return false
        if (isApproved != other.isApproved) return false
        if (isDeleted != other.isDeleted) return false
        if (isFollowed != other.isFollowed) return false
        if (isGlobal != other.isGlobal) return false
        if (isViewed != other.isViewed) return false
        if (itemBrandValue != other.itemBrandValue) return false
        if (itemCategoryId != other.itemCategoryId) return false
        if (itemId != other.itemId) return false
        if (itemMemberOfGroupId != other.itemMemberOfGroupId) return false
        if (itemTypeId != other.itemTypeId) return false
        if (!latitude.equals(other.latitude)) return false
        if (!longitude.equals(other.longitude)) return false
        if (manufacturerId != other.manufacturerId) return false
        if (manufacturer != other.manufacturer) return false
        if (message != other.message) return false
        if (productCategoryId != other.productCategoryId) return false
        if (productId != other.productId) return false
        if (productName != other.productName) return false
        if (!productOldPrice.equals(other.productOldPrice)) return false
        if (productPage != other.productPage) return false
        if (productUrl != other.productUrl) return false
        if (!productPrice.equals(other.productPrice)) return false
        if (promoted != other.promoted) return false
        if (publisherId != other.publisherId) return false
        if (publisherLogoPath != other.publisherLogoPath) return false
        if (publisherName != other.publisherName) return false
        if (publisherNameNormalized != other.publisherNameNormalized) return false
        if (publisherRefId != other.publisherRefId) return false
        if (publisherType != other.publisherType) return false
        if (publisherUrl != other.publisherUrl) return false
        if (sharedCounter != other.sharedCounter) return false
        if (sharedNewsMessageId != other.sharedNewsMessageId) return false
        if (sharesCount != other.sharesCount) return false
        if (showManufacturerHeader != other.showManufacturerHeader) return false
        if (storeId != other.storeId) return false
        if (targetUrl != other.targetUrl) return false
        if (totalPageCount != other.totalPageCount) return false
        if (updateDate != other.updateDate) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (viewCounter != other.viewCounter) return false
        if (order != other.order) return false
        if (validityText != other.validityText) return false
        if (timeAgo != other.timeAgo) return false

        return true
    }

    // Folds each field into the running value by multiplying by 31 and adding. Int arithmetic
    // wraps on overflow, which only scrambles the hash further. Example: with result 2 and
    // bannerFileDetailId 5, the next step gives 31 * 2 + 5 = 67.
    override fun hashCode(): Int {
        var result = backgroundColor.hashCode()
        result = 31 * result + bannerFileDetailId
        result = 31 * result + baseImageUrl.hashCode()
        result = 31 * result + clickCount
        result = 31 * result + commentsCount
        // Null nullable fields contribute 0, so null and a value whose own hash is 0 cannot be
        // told apart here; equals still separates them.
        result = 31 * result + (company?.hashCode() ?: 0)
        result = 31 * result + companyBrandValue
        result = 31 * result + companyCategoryId
        result = 31 * result + companyCategoryName.hashCode()
        result = 31 * result + companyCategoryNameNormalized.hashCode()
        result = 31 * result + companyTypeId
        result = 31 * result + creationDate.hashCode()
        result = 31 * result + defaultFileVersion
        result = 31 * result + detailCount
        result = 31 * result + favoritesCount
        result = 31 * result + fileDetailId
        result = 31 * result + footerOffset.hashCode()
        // Booleans add 1 or 0, so flipping any flag changes the hash.
        result = 31 * result + (if (hasActionArea) 1 else 0)
        result = 31 * result + (if (hasDetails) 1 else 0)
        result = 31 * result + (if (hasPreviewPicture) 1 else 0)
        result = 31 * result + headerOffset.hashCode()
        // Long fields go through hashCode() so that their high bits affect the Int result.
        result = 31 * result + id.hashCode()
        result = 31 * result + imageRatio.hashCode()
        result = 31 * result + (if (isActive) 1 else 0)
        result = 31 * result + (if (isApproved) 1 else 0)
        result = 31 * result + (if (isDeleted) 1 else 0)
        result = 31 * result + (if (isFollowed) 1 else 0)
        result = 31 * result + (if (isGlobal) 1 else 0)
        result = 31 * result + (if (isViewed) 1 else 0)
        result = 31 * result + itemBrandValue
        result = 31 * result + itemCategoryId
        result = 31 * result + itemId.hashCode()
        result = 31 * result + itemMemberOfGroupId
        result = 31 * result + itemTypeId
        result = 31 * result + latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        result = 31 * result + manufacturerId
        result = 31 * result + (manufacturer?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + productCategoryId.hashCode()
        result = 31 * result + productId.hashCode()
        result = 31 * result + (productName?.hashCode() ?: 0)
        result = 31 * result + productOldPrice.hashCode()
        result = 31 * result + productPage
        result = 31 * result + (productUrl?.hashCode() ?: 0)
        result = 31 * result + productPrice.hashCode()
        result = 31 * result + (if (promoted) 1 else 0)
        result = 31 * result + publisherId.hashCode()
        result = 31 * result + publisherLogoPath.hashCode()
        result = 31 * result + publisherName.hashCode()
        result = 31 * result + publisherNameNormalized.hashCode()
        result = 31 * result + publisherRefId.hashCode()
        result = 31 * result + publisherType
        result = 31 * result + publisherUrl.hashCode()
        result = 31 * result + sharedCounter
        result = 31 * result + sharedNewsMessageId
        result = 31 * result + sharesCount
        result = 31 * result + (if (showManufacturerHeader) 1 else 0)
        result = 31 * result + storeId
        result = 31 * result + targetUrl.hashCode()
        result = 31 * result + totalPageCount
        result = 31 * result + updateDate.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validTo.hashCode()
        result = 31 * result + viewCounter
        // order, validityText and timeAgo are included here and in equals, so two decodes of the
        // same JSON differ once any of them is set differently afterwards.
        result = 31 * result + order.hashCode()
        result = 31 * result + (validityText?.hashCode() ?: 0)
        result = 31 * result + timeAgo.hashCode()
        return result
    }

    // Lists every constructor field in declaration order. Derived values such as type, bannerUrl
    // and the parsed dates are left out.
    override fun toString(): String =
            "NewsMessage(backgroundColor=$backgroundColor, bannerFileDetailId=$bannerFileDetailId, " +
                    "baseImageUrl=$baseImageUrl, clickCount=$clickCount, commentsCount=$commentsCount, " +
                    "company=$company, companyBrandValue=$companyBrandValue, companyCategoryId=$companyCategoryId, " +
                    "companyCategoryName=$companyCategoryName, companyCategoryNameNormalized=$companyCategoryNameNormalized, " +
                    "companyTypeId=$companyTypeId, creationDate=$creationDate, defaultFileVersion=$defaultFileVersion, " +
                    "detailCount=$detailCount, favoritesCount=$favoritesCount, fileDetailId=$fileDetailId, " +
                    "footerOffset=$footerOffset, hasActionArea=$hasActionArea, hasDetails=$hasDetails, " +
                    "hasPreviewPicture=$hasPreviewPicture, headerOffset=$headerOffset, id=$id, imageRatio=$imageRatio, " +
                    "isActive=$isActive, isApproved=$isApproved, isDeleted=$isDeleted, isFollowed=$isFollowed, " +
                    "isGlobal=$isGlobal, isViewed=$isViewed, itemBrandValue=$itemBrandValue, itemCategoryId=$itemCategoryId, " +
                    "itemId=$itemId, itemMemberOfGroupId=$itemMemberOfGroupId, itemTypeId=$itemTypeId, latitude=$latitude, " +
                    "longitude=$longitude, manufacturerId=$manufacturerId, manufacturer=$manufacturer, message=$message, " +
                    "productCategoryId=$productCategoryId, productId=$productId, productName=$productName, " +
                    "productOldPrice=$productOldPrice, productPage=$productPage, productUrl=$productUrl, " +
                    "productPrice=$productPrice, promoted=$promoted, publisherId=$publisherId, " +
                    "publisherLogoPath=$publisherLogoPath, publisherName=$publisherName, " +
                    "publisherNameNormalized=$publisherNameNormalized, publisherRefId=$publisherRefId, " +
                    "publisherType=$publisherType, publisherUrl=$publisherUrl, sharedCounter=$sharedCounter, " +
                    "sharedNewsMessageId=$sharedNewsMessageId, sharesCount=$sharesCount, " +
                    "showManufacturerHeader=$showManufacturerHeader, storeId=$storeId, targetUrl=$targetUrl, " +
                    "totalPageCount=$totalPageCount, updateDate=$updateDate, validFrom=$validFrom, validTo=$validTo, " +
                    "viewCounter=$viewCounter, order=$order, validityText=$validityText, timeAgo=$timeAgo)"

    // Returns an empty string when creationDate does not parse. Otherwise the result is the age
    // text followed by an optional label, for example the age text plus ", " plus the "new"
    // string, a space and the type name.
    fun getTimeAgoWithType(context: Context): String {
        // A new formatter is built on each call rather than shared, so concurrent calls do not
        // share SimpleDateFormat state.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        // creationDate is read as GMT wall-clock time, so the difference below is taken against
        // the UTC instant of currentTimeMillis.
        sdf.timeZone = TimeZone.getTimeZone("GMT")
        // parse(String) only needs a matching prefix, so trailing text after the seconds is
        // ignored, while an empty or malformed string throws ParseException and lands in the
        // catch.
        return try {
            val currentMillis = System.currentTimeMillis()
            // The return inside the elvis leaves the whole function with an empty string when no
            // date is produced.
            val date = (sdf.parse(creationDate) as Date?)?.time ?: return ""
            // Integer division drops the milliseconds. A creation date in the future gives a
            // negative difference.
            val secondsDiff = (currentMillis - date) / 1000

            // The days are truncated and then shifted by one. Created 30 hours ago: 108000 s gives
            // 1800 min, 30 h, 1 day, plus 1 = 2. Created 10 hours ago gives 0 + 1 = 1. One hour in
            // the future gives -3600 s, truncated toward zero to 0 days, so 1 again.
            val daysSinceCreation = secondsDiff / 60 / 60 / 24 + 1
            // Only the comparison with 2 below uses this, so "new" means less than a full day
            // since creation, including future dates.
            val newOrOldTag = daysSinceCreation.toIntValue()

            // Receives the raw creationDate string, not the Date parsed above, so its own parsing
            // decides the age wording.
            val creationAgo = formatCreationAgo(context, creationDate)

            // Resolved for every type, although it is only appended for the brochure-like types
            // and for new posts.
            val itemType = context.getString(MediaItemType.fromId(itemTypeId).displayNameRes)
            // Only brochures, webshots and newsletters get an old, new or valid label. Posts can
            // only be marked new. Every other type gets no label.
            val validityType = when (itemTypeId) {
                MediaItemType.BROCHURE.id,
                MediaItemType.WEBSHOT.id,
                MediaItemType.NEWSLETTER.id -> {
                    // If validTo does not parse, the safe call yields null and the comparison with
                    // true makes the item count as not outdated.
                    val isOutdated = validTo.toDate()?.before(Date(currentMillis)) == true
                    // Expiry is checked before age, so an item created an hour ago whose validTo
                    // has already passed is labelled old, not new.
                    when {
                        // Each label starts with ", " and ends with a space, so the type name
                        // appended after the when reads as a phrase after the age text.
                        isOutdated -> ", ${context.getString(R.string.brochure_news_old)} "
                        newOrOldTag < 2 -> ", ${context.getString(R.string.brochure_news_new)} "
                        else -> ", ${context.getString(R.string.brochure_news_valid)} "
                    } + itemType
                }
                // A post older than a day gets an empty label, leaving only the age text.
                MediaItemType.POST.id -> when {
                    newOrOldTag < 2 -> ", ${context.getString(R.string.brochure_news_new)} " + itemType
                    else -> ""
                }
                else -> ""
            }

            // Only ParseException is caught below. Any other exception thrown while building the
            // text is not handled here and reaches the caller.
            creationAgo + validityType
        } catch (e: ParseException) {
            ""
        }
    }
}
