package com.sydara.sydara.v2.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationInfo(
    @Json(name = "Latitude") @JvmField val latitude: Double = 0.0,
    @Json(name = "Longitude") @JvmField val longitude: Double = 0.0,
    @Json(name = "LocationName") @JvmField val locationName: String? = ""
) {
    /**
     * Left out of data-class equality and copy(). A copy starts again from locationName.
     */
    @JvmField var displayName: String? = locationName
}
