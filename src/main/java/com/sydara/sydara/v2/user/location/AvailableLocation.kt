/*
 * Holds one location entry as it arrives in JSON, with Moshi key names and a default for each
 * absent field; equality and hashing rest on postal code alone.
 */
package com.sydara.sydara.v2.user.location

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AvailableLocation(
    @Json(name = "ID")
    val locationId: Long = 0,
    @Json(name = "CityID")
    val cityId: Long = 0,
    @Json(name = "Latitude")
    val latitude: Double = 0.0,
    @Json(name = "Longitude")
    val longitude: Double = 0.0,
    @Json(name = "CityName")
    val cityName: String = "",
    @Json(name = "PostalCode")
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

    /**
     * Hashes only postalCode, so entries that are equal by postal code also share a hash, as sets
     * and map keys require.
     */
    override fun hashCode(): Int = postalCode.hashCode()
}
