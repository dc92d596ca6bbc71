/*
 * Company is a company record that Moshi reads from and writes to JSON through a generated
 * adapter. It also derives a few values: a banner URL built from the static base URL, a logo URL
 * built by UrlBuilder, and whether the company is a retailer. Every property has a default, so a
 * key missing from the JSON keeps that default.
 */
package com.sydara.sydara.v2.company

import androidx.annotation.Keep
import app.api.UrlBuilder
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Orderable as Displayable
import model.Identifiable
import kotlin.jvm.Transient

@Keep
@JsonClass(generateAdapter = true)
data class Company(
    @Json(name = "ID")
    override var id: Long = 0L,
    @Json(name = "PublisherID")
    var publisherId: Long = 0L,
    @Json(name = "BannerPath")
    var bannerPath: String = "",
    @Json(name = "BrandValue")
    var brandValue: Int = 0,
    @Json(name = "BrandValueDict")
    var brandValueDict: Map<String, Int> = emptyMap(),
    @Json(name = "CompanyTypeID")
    var companyTypeId: Int = 0,
    @Json(name = "CountryCode")
    var countryCode: String = "",
    @Json(name = "IsActive")
    var isActive: Boolean = false,
    @Json(name = "Priority")
    var priority: Int = 0,
    @Json(name = "IsFollowed")
    var isFollowed: Boolean = false,
    @Json(name = "Category")
    var category: CategoryInfo? = null,
    @Json(name = "CategoryId")
    var categoryId: Int = 0,
    @Json(name = "CategoryName")
    var categoryName: String = "",
    @Json(name = "LogoPath")
    var logoPath: String = "",
    @Json(name = "TotalPostsCount")
    var postCount: Int = 0,
    @Json(name = "Name")
    var name: String = "",
    @Json(name = "NameNormalized")
    var nameNormalized: String = "",
    @Json(name = "Rating")
    var rating: Double = 3.0,
    @Json(name = "TotalFollowersCount")
    var totalFollowersCount: Int = 0,
    @Json(name = "TotalFollowingCount")
    var totalFollowingCount: Int = 0,
    @Json(name = "TotalLikingCount")
    var totalLikingCount: Int = 0,
    @Json(name = "TotalLikedCount")
    var totalLikedCount: Int = 0,
    @Json(name = "HomePage")
    var homePage: String = "",
    @Json(name = "CompanyColor")
    var companyColor: CompanyColor? = null,
    @Json(name = "hasBrochures")
    var hasBrochures: Boolean = false,
    @Json(name = "ClickCount")
    var clickCount: Long = 0,
    @Json(name = "hasNewsletters")
    var hasNewsletters: Boolean = false,

    @Transient val logoResourceId: Int = 0,
    @Transient val logoTintId: Int = 0,
    var sortOrder: Int = 0,
    var isSection: Boolean = false,
    @Json(name = "Order")
    override var order: Int = 0,
    var promoted: Boolean = false
) : Identifiable<Long>, Displayable {

    @get:JvmName("getCompanyBannerUrl")
    val companyBannerUrl: String?
        get() {
            // An empty path gives null rather than the bare base URL, so callers can tell that
            // there is no banner.
            if (bannerPath.isEmpty()) {
                return null
            }
            var bannerName = bannerPath
            var baseUrl = UrlBuilder.staticUrl

            // Avoid a double slash when joining the base URL and the path
            if (baseUrl.endsWith("/") && bannerName.startsWith("/")) {
                baseUrl = UrlBuilder.staticUrl
                bannerName = bannerName.substring(1)
            }

            return baseUrl + bannerName
        }

    @get:JvmName("getCompanyLogoUrl")
    val companyLogoUrl: String
        get() = UrlBuilder.getCompanyLogoUrl(logoPath, id)

    // String conversions, such as list or adapter displays, show only the name.
    override fun toString(): String {
        return name
    }

    // A company counts as a retailer only when its type id is exactly 1.
    val isRetailer: Boolean
        get() = companyTypeId == RETAILER_TYPE_ID

    companion object {

        private const val RETAILER_TYPE_ID = 1
        /**
         * This matches the default of rating, which is 3.0.
         */
        const val DEFAULT_COMPANY_RATING = 3.0
        const val HIGHLIGHTED_COMPANY_RATING = 4.0
    }
}
