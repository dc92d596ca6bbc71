package com.sydara.sydara.v2.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserLocationInfo(
    @Json(name = "Latitude") val latitude: Double = 0.0,
    @Json(name = "Longitude") val longitude: Double = 0.0,
    @Json(name = "LocationName") val locationName: String? = ""
) {
    /**
     * Left out of data-class equality and copy(). A copy starts again from locationName.
     */
    var displayName: String? = locationName
}
