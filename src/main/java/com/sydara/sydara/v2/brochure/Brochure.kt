/*
 * Holds one brochure as Moshi parses it from JSON, plus @Transient viewer settings that Moshi
 * skips and that callers fill through copy or the Java helper a. The init block turns the page map
 * into a list sorted by each page's order and derives the media type, page count, newsletter flag
 * and parsed validity dates, so these follow every construction, copies included. Page lookup by
 * tag, the cover URL and both overview builders read that sorted list or the stored fields. Java
 * code reaches the same values through @JvmField fields, plain getters and the mask-based copy in
 * the companion.
 */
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

/**
 * Every property has a default, so a JSON object that lacks a key still parses; of the Page map
 * only the values are kept, and its Int keys play no part in the page order.
 */
@JsonClass(generateAdapter = true)
data class Brochure(
    @Json(name = "Id") override val id: Long = 0L,
    @JvmField
    @Json(name = "Name") val name: String = "",
    @JvmField
    @Json(name = "HeadLine") val headline: String = "",
    @JvmField
    @Json(name = "ItemTypeID") val typeId: Int = MediaItemType.UNKNOWN.id,
    @Json(name = "Page") val pageMap: Map<Int, BrochurePage> = emptyMap(),
    @JvmField
    @Json(name = "CompanyBackgroundColor") val companyColor: String = "",
    @JvmField
    @Json(name = "CompanyLogoPath") val companyLogoPath: String? = null,
    @JvmField
    @Json(name = "PublisherID") val publisherId: Long = 0L,
    @Json(name = "PublisherRefId") val publisherRefId: Long = 0L,
    @JvmField
    @Json(name = "PublisherName") val publisherName: String = "",
    @Json(name = "ShowFrom") val showFrom: String = "",
    @JvmField
    @Json(name = "ValidFrom") val validFrom: String = "",
    @Json(name = "ValidTo") val validTo: String = "",
    @Json(name = "IsFollowed") val followed: Boolean = false,
    @JvmField
    @Transient val startMode: BrochureMode = BrochureMode.DEFAULT_MODE,
    @JvmField
    @Transient var startPageIndex: Int = 0,
    @Transient val startPercentageX: Float = 0f,
    @Transient val startPercentageY: Float = 0f,
    @JvmField
    @Transient val videoTopMargin: Int = 0,
    @JvmField
    @Transient val videoBottomMargin: Int = 0,
    @Transient val videoModeEnabled: Boolean = false,
    @JvmField
    @Transient var tags: List<BrochureTag>? = null,
    @Transient val defaultVideoSpeed: VideoPlaybackSpeed = VideoPlaybackSpeed.DEFAULT,
    @JvmField
    @Transient val shoppingListCount: Int = 0,
    @JvmField
    @Transient val displayedShoppingListId: Long = 0L,
    @Transient val shoppingPriceInfoText: CharSequence? = null,
    @Transient val shoppingConfig: ShoppingListConfig? = null,
    @Transient val displayConfig: BrochureDisplayConfig = BrochureDisplayConfig()
) : Identified<Long> {

    // The values below are set once in init and never recomputed; they change only when a new
    // instance is built, for example with copy, which runs init again.
    @Transient
    val pages: List<BrochurePage>
    @JvmField
    val mediaItemType: MediaItemType
    @JvmField
    val pageCount: Int
    @JvmField
    val isNewsletter: Boolean
    @JvmField
    val validFromDate: Date?
    @JvmField
    val validToDate: Date?

    init {
        val pages = ArrayList<BrochurePage>()
        pages.addAll(pageMap.values)

        // Pages with equal order keep the map's iteration order because sortWith on a list is
        // stable; for example orders 3, 1, 1 come out as 1, 1, 3 with the two 1s in their map
        // order.
        if (pages.size > 1) {
            pages.sortWith(PageComparator())
        }

        this.pages = pages
        this.mediaItemType = MediaItemType.fromId(typeId)
        this.pageCount = this.pages.size
        this.isNewsletter = this.mediaItemType == MediaItemType.NEWSLETTER
        // Both parsed dates are nullable, so readers of validFromDate and validToDate must handle
        // null, while the raw strings stay available unchanged.
        this.validFromDate = DateUtils.parseDate(validFrom)
        this.validToDate = DateUtils.parseDate(validTo)
    }

    // Scans pages in sorted order and returns the first page that carries a tag with the same
    // tagId, matching on the id alone; the labeled break leaves both loops at the first hit, and
    // null comes back when no page has the tag.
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

    // A resource id of zero or below means the type has no name, and null is returned instead of
    // passing that id to getString.
    fun getDisplayName(context: Context): String? {
        val displayNameRes = mediaItemType.displayNameRes
        return if (displayNameRes > 0) {
            context.getString(displayNameRes)
        } else {
            null
        }
    }

    // Only identity, publisher, headline, follow state, type and colour go across; pages, tags and
    // every @Transient viewer field stay behind.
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

    // The overview with the brochure's validity dates, which toOverview leaves out (a company's media rows show them).
    fun toDatedOverview(): BrochureOverview = toOverview().copy(beginDateString = validFrom, endDateString = validTo)

    // Sorts pages by ascending order value, so the page with the lowest order becomes the first
    // entry of pages and thus the cover.
    private class PageComparator : Comparator<BrochurePage> {
        override fun compare(o1: BrochurePage, o2: BrochurePage): Int {
            return compareValues(o1.order, o2.order)
        }
    }

    // Java reads the fields above directly (@JvmField) and also calls their getters and setters.
    fun getCompanyColor(): String = companyColor
    fun getCompanyLogoPath(): String? = companyLogoPath
    fun getDisplayedShoppingListId(): Long = displayedShoppingListId
    fun getHeadline(): String = headline
    fun getName(): String = name
    fun getPublisherId(): Long = publisherId
    fun getPublisherName(): String = publisherName
    fun getShoppingListCount(): Int = shoppingListCount
    fun getStartMode(): BrochureMode = startMode
    fun getStartPageIndex(): Int = startPageIndex
    // Accepts any value; nothing here checks it against pageCount, so callers keep it within the
    // page range.
    fun setStartPageIndex(value: Int) { startPageIndex = value }
    fun getTags(): List<BrochureTag>? = tags
    // Replaces only the brochure-level tags; findPageByTag reads each page's own tags and does not
    // see this list.
    fun setTags(value: List<BrochureTag>?) { tags = value }
    fun getTypeId(): Int = typeId
    fun getValidFrom(): String = validFrom
    fun getVideoBottomMargin(): Int = videoBottomMargin
    fun getVideoTopMargin(): Int = videoTopMargin
    fun getMediaItemType(): MediaItemType = mediaItemType
    fun getPageCount(): Int = pageCount
    fun isNewsletter(): Boolean = isNewsletter
    fun getValidFromDate(): Date? = validFromDate
    fun getValidToDate(): Date? = validToDate

    // The publisher's own id (publisherRefId) and the page count, under the names the brochure viewer reads.
    @JvmField
    @Transient
    val ownerId: Long = publisherRefId
    // ownerId and size must stay below the init block, because pageCount is assigned there and
    // reading it earlier would not compile.
    @JvmField
    @Transient
    val size: Int = pageCount

    // The brochure as the viewer's own tags describe it: its headline (or name when it has none), its
    // publisher, and the small picture of its first page.
    val title: String
        get() = headline.ifEmpty { name }
    val subtitle: String
        get() = publisherName
    // Null when there are no pages; otherwise the lambda supplies SMALL as the image size for the
    // first page in sorted order.
    val coverUrl: String?
        get() = pages.firstOrNull()?.buildImageUrl { BrochurePage.ImageSize.SMALL }

    companion object {
        /**
         * copy() for the Java callers, with Kotlin's default mask: where bit i of [mask] is set, the i-th property
         * keeps the value of [brochure] instead of the argument.
         */
        @JvmStatic
        fun a(
            brochure: Brochure, id: Long, name: String?, headline: String?, typeId: Int, pageMap: Map<Int, BrochurePage>?,
            companyColor: String?, companyLogoPath: String?, publisherId: Long, publisherRefId: Long, publisherName: String?,
            showFrom: String?, validFrom: String?, validTo: String?, followed: Boolean, startMode: BrochureMode?,
            startPageIndex: Int, startPercentageX: Float, startPercentageY: Float, videoTopMargin: Int,
            videoBottomMargin: Int, videoModeEnabled: Boolean, tags: List<BrochureTag>?,
            defaultVideoSpeed: VideoPlaybackSpeed?, shoppingListCount: Int, displayedShoppingListId: Long,
            shoppingPriceInfoText: CharSequence?, shoppingConfig: ShoppingListConfig?, displayConfig: BrochureDisplayConfig?,
            mask: Int
        ): Brochure {
            // Kotlin gives infix and a higher precedence than !=, so this tests the masked bit;
            // for mask 5 (bits 0 and 2) id and headline come from brochure and all other values
            // from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // A null argument for a non-null property falls back to the constructor default, such
            // as an empty string or BrochureDisplayConfig(), not to the brochure's value; copy
            // also reruns init, so pages and dates are rebuilt.
            return brochure.copy(
                id = if (keep(0)) brochure.id else id,
                name = if (keep(1)) brochure.name else name ?: "",
                headline = if (keep(2)) brochure.headline else headline ?: "",
                typeId = if (keep(3)) brochure.typeId else typeId,
                pageMap = if (keep(4)) brochure.pageMap else pageMap ?: emptyMap(),
                companyColor = if (keep(5)) brochure.companyColor else companyColor ?: "",
                companyLogoPath = if (keep(6)) brochure.companyLogoPath else companyLogoPath,
                publisherId = if (keep(7)) brochure.publisherId else publisherId,
                publisherRefId = if (keep(8)) brochure.publisherRefId else publisherRefId,
                publisherName = if (keep(9)) brochure.publisherName else publisherName ?: "",
                showFrom = if (keep(10)) brochure.showFrom else showFrom ?: "",
                validFrom = if (keep(11)) brochure.validFrom else validFrom ?: "",
                validTo = if (keep(12)) brochure.validTo else validTo ?: "",
                followed = if (keep(13)) brochure.followed else followed,
                startMode = if (keep(14)) brochure.startMode else startMode ?: BrochureMode.DEFAULT_MODE,
                startPageIndex = if (keep(15)) brochure.startPageIndex else startPageIndex,
                startPercentageX = if (keep(16)) brochure.startPercentageX else startPercentageX,
                startPercentageY = if (keep(17)) brochure.startPercentageY else startPercentageY,
                videoTopMargin = if (keep(18)) brochure.videoTopMargin else videoTopMargin,
                videoBottomMargin = if (keep(19)) brochure.videoBottomMargin else videoBottomMargin,
                videoModeEnabled = if (keep(20)) brochure.videoModeEnabled else videoModeEnabled,
                tags = if (keep(21)) brochure.tags else tags,
                defaultVideoSpeed = if (keep(22)) brochure.defaultVideoSpeed else defaultVideoSpeed ?: VideoPlaybackSpeed.DEFAULT,
                shoppingListCount = if (keep(23)) brochure.shoppingListCount else shoppingListCount,
                displayedShoppingListId = if (keep(24)) brochure.displayedShoppingListId else displayedShoppingListId,
                shoppingPriceInfoText = if (keep(25)) brochure.shoppingPriceInfoText else shoppingPriceInfoText,
                shoppingConfig = if (keep(26)) brochure.shoppingConfig else shoppingConfig,
                displayConfig = if (keep(27)) brochure.displayConfig else displayConfig ?: BrochureDisplayConfig()
            )
        }
    }
}
