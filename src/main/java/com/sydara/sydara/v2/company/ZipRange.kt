/*
 * Pairs integer start and end bounds, decoded by Moshi and kept from shrinking.
 */
package com.sydara.sydara.v2.company

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class ZipRange(
    val start: Int,
    val end: Int
)
