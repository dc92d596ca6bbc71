/*
 * Holds the BrochureOverview list that Moshi reads from and writes to the JSON key "Content".
 */
package com.sydara.sydara.v2.brochure.overview

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class BrochureOverviewDiscover(
        @Json(name = "Content")
        var content: List<BrochureOverview>
) {
}
