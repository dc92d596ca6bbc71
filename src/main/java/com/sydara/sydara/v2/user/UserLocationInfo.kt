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

    /**
     * The location's postal address as the server names it ("<postal code> <place>"); the main
     * screen reads the postal code from its first word and shows it in the drawer.
     */
    @JvmField val postalAddress: String? = locationName
}
