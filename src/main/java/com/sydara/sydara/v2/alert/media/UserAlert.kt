/*
 * Holds one user alert as read by Moshi from keys such as ID and Source, with the linked
 * NewsMessage in source. Every property has a default, so missing keys fall back to them. The
 * computed properties derive display data from source: image URLs joined onto
 * UrlBuilder.staticUrl, and day counts from today to its validFrom and validTo strings.
 */
package com.sydara.sydara.v2.alert.media

import androidx.annotation.Keep
import app.api.UrlBuilder
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import model.Identifiable
import model.Orderable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dates.DateUtils2
import java.util.Date

@Keep
@JsonClass(generateAdapter = true)
data class UserAlert(
    @Json(name = "ID") override var id: Long = 0L,
    @Json(name = "InsertDate") var insertDate: String = "",
    @Json(name = "UserID") var userId: Long = 0L,
    @Json(name = "SourceID") var sourceId: Long = 0L,
    @Json(name = "Type") var type: Int = 0,
    @Json(name = "Seen") var seen: Boolean = false,
    @Json(name = "Active") var active: Boolean = false,
    @Json(name = "Source") var source: NewsMessage? = null,
    @Json(name = "PublisherID") var publisherId: Long = 0L,
    override var order: Int = 0,
    val timeAgo: String? = "",
    var validityText: String? = "",
) : Identifiable<Long>, Orderable {

    val imagePreviewUrl: String?
        get() {
            // With no source or base path, this is empty and the getter returns null. Example:
            // staticUrl "s/" and baseImageUrl "/img/5" give "s/img/5/" + "4/1.jpg" =
            // "s/img/5/4/1.jpg".
            val posterUrl = source?.baseImageUrl?.plus("/").orEmpty()
            return when {
                posterUrl.isBlank() -> null
                else -> UrlBuilder.staticUrl.let { staticUrl ->
                    when {
                        // avoid a double slash between base URL and path
                        staticUrl.endsWith("/") && posterUrl.startsWith("/") -> staticUrl + posterUrl.substring(1)
                        else -> UrlBuilder.staticUrl + posterUrl
                    }
                } + "4/1.jpg"
            }
        }

    val publisherLogoUrl: String?
        get() {
            // takeUnless turns an empty logo path into null, so only a non-empty path is joined to
            // staticUrl, using the same single-slash rule.
            return source?.publisherLogoPath?.takeUnless { it.isEmpty() }.let { value ->
                when(value) {
                    null -> null
                    else -> UrlBuilder.staticUrl.let { staticUrl ->
                        when {
                            staticUrl.endsWith("/") && value.startsWith("/") -> staticUrl + value.substring(1)
                            else -> UrlBuilder.staticUrl + value
                        }
                    }
                }
            }
        }

    /**
     * The day difference from now to the parsed validFrom, cut to Int. DateUtils2 decides the
     * sign, the rounding and the result for a null validFrom.
     */
    val daysUntilValidStart: Int
        get() = DateUtils2.difference(
            dateA = Date(),
            dateB = DateUtils2.parse(dateString = source?.validFrom)
        ).toInt()

    /**
     * True only when DateUtils2.difference(today, validTo), cut to Int, is below zero.
     */
    val isExpired: Boolean
        get() = Date().let { today ->
            DateUtils2.difference(
                dateA = today,
                dateB = DateUtils2.parse(dateString = source?.validTo)
            ).toInt().let { daysRemaining ->
                daysRemaining < 0
            }
        }
}
