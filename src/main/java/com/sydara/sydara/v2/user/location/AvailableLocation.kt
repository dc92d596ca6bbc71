package com.sydara.sydara.v2.user.location

import androidx.annotation.Keep
import gj.q_2
import gj.t_2

/**
 * Every property has a default, so a missing JSON key yields zero or an empty string. Only city
 * uses its own property name as its key.
 */
@Keep
@t_2(generateAdapter = true)
data class AvailableLocation(
    @q_2(name = "ID")
    val locationId: Long = 0,
    @q_2(name = "CityID")
    val cityId: Long = 0,
    @q_2(name = "Latitude")
    val latitude: Double = 0.0,
    @q_2(name = "Longitude")
    val longitude: Double = 0.0,
    @q_2(name = "CityName")
    val cityName: String = "",
    @q_2(name = "PostalCode")
    val postalCode: String = "",
    val city: String = ""
) {
    // Two locations with the same postal code count as equal; otherwise falls back to identity.
    override fun equals(other: Any?): Boolean {
        if (other is AvailableLocation && postalCode == other.postalCode) {
            return true
        }
        return super.equals(other)
    }
}
