package com.sydara.sydara.v2.brochure

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Inactive dot alphas default to 155 for pink and 50 for white.
 */
@JsonClass(generateAdapter = true)
class BrochureDisplayConfig(
    @Json(name = "pink_dot_inactive_alpha") @JvmField val pinkDotInactiveAlpha: Int = 155,
    @Json(name = "white_dot_inactive_alpha") @JvmField val whiteDotInactiveAlpha: Int = 50
)
