/*
 * Holds one brochure summary that Moshi reads from server JSON with capitalized keys, plus
 * client-side fields (order, header, tags, banner, view type) that keep their defaults. Dates
 * arrive as strings and are parsed through DateUtils2 on each access of the date getters.
 * isExpired, isValid and isFuture are computed once, when the object is built, so later changes to
 * the date strings do not update them. The image and logo URLs join UrlBuilder.staticUrl with a
 * stored path.
 */
package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import app.api.UrlBuilder
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.Store
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable
import model.Orderable
import dates.DateUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

@JsonClass(generateAdapter = true)
@Keep
data class BrochureOverview(
    @Json(name = "ID")
    override var id: Long = 0,
    @Json(name = "PublisherID")
    var publisherId: Long = 0,
    @Json(name = "PublisherRefID")
    var publisherRefId: Long = 0,
    @Json(name = "PublisherName")
    var publisherName: String = "",
    @Json(name = "PublisherNameNormalized")
    var publisherNameNormalized: String = "",
    @Json(name = "Priority")
    var priority: Int = 0,
    @Json(name = "Distance")
    var distance: Int = 0,
    @Json(name = "Headline")
    var headline: String = "",
    @Json(name = "IsFollowed")
    var followed: Boolean = false,
    @Json(name = "FileCount")
    var pageCount: Int = 1,
    @Json(name = "PublisherLogoPath")
    var publisherLogoPath: String? = "",
    @Json(name = "ImageBasePath")
    var imageBasePath: String? = "",
    @Json(name = "CategoryID")
    var categoryId: Int = 0,
    @Json(name = "CategoryNameNormalized")
    var categoryName: String? = "",
    @Json(name = "ItemTypeID")
    var typeId: Int = MediaItemType.UNKNOWN.id,
    @Json(name = "ShowBeginDate")
    var showBeginDateString: String? = null,
    @Json(name = "BeginDate")
    var beginDateString: String? = null,
    @Json(name = "EndDate")
    var endDateString: String? = null,
    @Json(name = "InsertDate")
    var insertDateString: String? = null,
    @Json(name = "CompanyBackgroundColor")
    var companyColor: String? = null,
    @Json(name = "HasDetails")
    var hasDetails: Boolean = false,
    @Json(name = "TargetUrl")
    var targetUrl: String? = null,
    @Json(name = "Name")
    var name: String? = null,
    @Json(name = "ShowEndDate")
    var showEndDateString: String = "",
    @Json(name = "Company")
    var company: Company? = null,
    @Json(name = "Store")
    var store: List<Store>? = null,
    override var order: Int = 0,
    var sortOrder: Int = 0,
    var header: String? = "",
    var unread: Boolean = false,

    var validityText: String? = "",
    var tags: List<BrochureTag> = ArrayList(),
    var isVirtualFavorite: Boolean = false,
    var banner: NewsMessage? = null,
    var discoverCustomView: DiscoverCustomViewType? = null,
) : Identifiable<Long>, Orderable {

    // Insert time in milliseconds, computed at construction; 0 when the insert date is missing or
    // does not parse.
    var insertDateTimestamp = DateUtils2.parseDate(insertDateString)?.time ?: 0L

    // False without an end date; otherwise the end date counts until 23:59:59 of its day, in the
    // default time zone. An end date of yesterday is expired today, but an end date of today is
    // not.
    val isExpired: Boolean = let {
        val endDate = endDate ?: return@let false
        val today = DateUtils2.startOfDay(Date())
        val c = Calendar.getInstance()
        c.time = endDate
        c[Calendar.HOUR_OF_DAY] = 23
        c[Calendar.MINUTE] = 59
        c[Calendar.SECOND] = 59

        today.after(c.time)
    }

    // Both dates must parse, and the current time must lie strictly between them. This compares
    // exact instants, unlike isExpired, so a brochure can be invalid on its last day while
    // isExpired is still false.
    val isValid: Boolean = let {
        val now = Date()
        val beginDate = DateUtils2.parseDate(beginDateString)
        val endDate = DateUtils2.parseDate(endDateString)

        beginDate != null && endDate != null && now.after(beginDate) && now.before(endDate)
    }

    // False when the begin date is missing or does not parse.
    val isFuture: Boolean = run { Date().before(beginDate ?: return@run false) }

    val imagePreviewUrl: String?
        get() {
            var path = imageBasePath
            if (path.isNullOrEmpty()) {
                return null
            }

            // Drops one leading slash from the path when the base URL ends with one, so "base/"
            // plus "/b/7/" gives "base/b/7/". Other combinations are joined unchanged.
            val url = if (UrlBuilder.staticUrl.endsWith("/") && path!!.startsWith("/")) {
                path = path.substring(1)
                UrlBuilder.staticUrl
            } else UrlBuilder.staticUrl

            // Differs from imageThumbnailUrl only in the "4" segment, where the thumbnail uses
            // "1".
            return "$url${path}4/1.jpg"
        }

    val imageThumbnailUrl: String?
        get() {
            var path = imageBasePath
            if (path.isNullOrEmpty()) {
                return null
            }

            val url =
                if (UrlBuilder.staticUrl.endsWith("/") && path!!.startsWith("/")) {
                    path = path.substring(1)
                    UrlBuilder.staticUrl
                } else UrlBuilder.staticUrl

            return "$url${path}1/1.jpg"
        }

    val publisherLogoUrl: String?
        get() {
            var path = publisherLogoPath
            if (path.isNullOrEmpty()) {
                return null
            }

            val url = if (UrlBuilder.staticUrl.endsWith("/") && path!!.startsWith("/")) {
                path = path.substring(1)
                UrlBuilder.staticUrl
            } else UrlBuilder.staticUrl

            // The logo path is used as stored, with no suffix appended.
            return "$url$path"
        }

    // Each read parses the string again; null when it is absent or does not parse.
    val beginDate: Date?
        get() = DateUtils2.parseDate(beginDateString)

    val endDate: Date?
        get() = DateUtils2.parseDate(endDateString)

    val showBeginDate: Date?
        get() = DateUtils2.parseDate(showBeginDateString)

    // Null when publisherName is empty.
    val publisherFirstLetter: Char?
        get() = publisherName.firstOrNull()?.uppercaseChar()

    val type: MediaItemType
        get() = MediaItemType.fromId(typeId)

    // Uses publisherRefId, not publisherId, as the company id.
    fun toCompanyInfo(): Company = Company(
        id = publisherRefId,
        nameNormalized = publisherNameNormalized,
    )

    // Prints the id and the order, for example "42 (3)".
    override fun toString() = "$id ($order)"
}
