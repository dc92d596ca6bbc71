/*
 * Describes a brochure-open tracking event for Moshi, where type, category and action fall back to
 * fixed defaults when absent.
 */
package com.sydara.sydara.v2.api.tracking

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class BrochureOpenEventModel(
    val type: String = "ContentViewEvent",
    val category: String = "Brochure.Image",
    val action: String = "click",
    val contentType: Int,
    val contentId: Long,
    val publisherId: Long,
    val publisherName: String
)
