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
) {
    /**
     * For the Java callers, with Kotlin's default mask: bit 0 gives pinkDotInactiveAlpha its default, bit 1
     * whiteDotInactiveAlpha; [marker] is unused.
     */
    constructor(pinkDotInactiveAlpha: Int, whiteDotInactiveAlpha: Int, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(
        if (mask and 1 != 0) 155 else pinkDotInactiveAlpha,
        if (mask and 2 != 0) 50 else whiteDotInactiveAlpha
    )
}
