package com.sydara.sydara.v2.brochure

import android.content.Context
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable as Identified
import dates.DateUtils2 as DateUtils
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
data class Brochure(
    @Json(name = "Id") override val id: Long = 0L,
    @Json(name = "Name") val name: String = "",
    @Json(name = "HeadLine") val headline: String = "",
    @Json(name = "ItemTypeID") val typeId: Int = MediaItemType.UNKNOWN.id,
    @Json(name = "Page") val pageMap: Map<Int, BrochurePage> = emptyMap(),
    @Json(name = "CompanyBackgroundColor") val companyColor: String = "",
    @Json(name = "CompanyLogoPath") val companyLogoPath: String? = null,
    @Json(name = "PublisherID") val publisherId: Long = 0L,
    @Json(name = "PublisherRefId") val publisherRefId: Long = 0L,
    @Json(name = "PublisherName") val publisherName: String = "",
    @Json(name = "ShowFrom") val showFrom: String = "",
    @Json(name = "ValidFrom") val validFrom: String = "",
    @Json(name = "ValidTo") val validTo: String = "",
    @Json(name = "IsFollowed") val followed: Boolean = false,
    @Transient val startMode: BrochureMode = BrochureMode.DEFAULT_MODE,
    @Transient var startPageIndex: Int = 0,
    @Transient val startPercentageX: Float = 0f,
    @Transient val startPercentageY: Float = 0f,
    @Transient val videoTopMargin: Int = 0,
    @Transient val videoBottomMargin: Int = 0,
    @Transient val videoModeEnabled: Boolean = false,
    @Transient var tags: List<BrochureTag>? = null,
    @Transient val defaultVideoSpeed: VideoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT,
    @Transient val shoppingListCount: Int = 0,
    @Transient val displayedShoppingListId: Long = 0L,
    @Transient val shoppingPriceInfoText: CharSequence? = null,
    @Transient val shoppingConfig: ShoppingListConfig? = null,
    @Transient val displayConfig: BrochureDisplayConfig = BrochureDisplayConfig()
) : Identified<Long> {

    @Transient
    val pages: List<BrochurePage>
    val mediaItemType: MediaItemType
    val pageCount: Int
    val isNewsletter: Boolean
    val validFromDate: Date?
    val validToDate: Date?

    // Map values have no defined order, so pages are copied and sorted by each page's order.
    // pageCount and index lookups follow that sorted list. Zero or one page skips the sort.
    init {
        val pages = ArrayList<BrochurePage>()
        pages.addAll(pageMap.values)

        if (pages.size > 1) {
            pages.sortWith(PageComparator())
        }

        this.pages = pages
        this.mediaItemType = MediaItemType.fromId(typeId)
        this.pageCount = this.pages.size
        this.isNewsletter = this.mediaItemType == MediaItemType.NEWSLETTER
        // Both dates are parsed once here from the raw strings, so a later copy must pass new
        // strings to change them.
        this.validFromDate = DateUtils.parseDate(validFrom)
        this.validToDate = DateUtils.parseDate(validTo)
    }

    // Scans pages in sorted order and returns the first page holding a tag with the same tagId.
    // Returns null if none matches.
    fun findPageByTag(tag: BrochureTag): BrochurePage? {
        var brochurePage: BrochurePage? = null
        outer@ for (page in pages) {
            for (brochureTag in page.getTags()) {
                if (brochureTag.tagId == tag.tagId) {
                    brochurePage = page
                    break@outer
                }
            }
        }

        return brochurePage
    }

    fun getDisplayName(context: Context): String? {
        val displayNameRes = mediaItemType.displayNameRes
        // A type without a display name resource (zero or below) yields null.
        return if (displayNameRes > 0) {
            context.getString(displayNameRes)
        } else {
            null
        }
    }

    // Keeps only the id, publisher and display fields; typeId is passed raw as brochureType.
    fun toOverview(): BrochureOverview {
        return BrochureOverview(
            id = id,
            publisherId = publisherId,
            publisherRefId = publisherRefId,
            publisherName = publisherName,
            headline = headline,
            followed = followed,
            typeId = typeId,
            companyColor = companyColor
        )
    }

    // Sorts ascending by order; pages with equal order keep their map order.
    private class PageComparator : Comparator<BrochurePage> {
        override fun compare(o1: BrochurePage, o2: BrochurePage): Int {
            return compareValues(o1.order, o2.order)
        }
    }
}
