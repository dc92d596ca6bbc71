package com.sydara.sydara.v2.company

import android.content.Context
import com.sydara.sydara.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * clusterIndex is in the primary constructor, so equals and hashCode include it and copy carries
 * it over.
 */
@JsonClass(generateAdapter = true)
data class Store(
    @Json(name = "StoreID") val id: Long = 0,
    @Json(name = "StoreName") val name: String? = null,
    @Json(name = "Name") val nameFromBrochure: String? = null,
    @Json(name = "Address") val address: String? = null,
    @Json(name = "Latitude") val latitude: String? = null,
    @Json(name = "Longitude") val longitude: String? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,
    @Json(name = "CompanyID") val companyID: Long = 0,
    @Json(name = "Radius") val radius: Double = 0.0,
    @Json(name = "CompanyName") val companyName: String? = null,
    @Json(name = "Distance") val distance: Double = 0.0,
    @Json(name = "StreetName") val streetName: String? = null,
    @Json(name = "CityName") val cityName: String? = null,
    @Json(name = "PostCode") val postCode: String? = null,
    @Json(name = "Monday") val monday: String? = null,
    @Json(name = "Tuesday") val tuesday: String? = null,
    @Json(name = "Wednesday") val wednesday: String? = null,
    @Json(name = "Thursday") val thursday: String? = null,
    @Json(name = "Friday") val friday: String? = null,
    @Json(name = "Saturday") val saturday: String? = null,
    @Json(name = "Sunday") val sunday: String? = null,
    @Json(name = "OpeningDays") val openingDays: String? = null,
    var clusterIndex: Int? = null
) {
    /**
     * The street, postcode and city are used if at least one of them is non-null, and the missing
     * ones are passed as null. Only when all three are null does address supply the text.
     */
    fun formatAddress(context: Context): String =
        if (streetName == null && postCode == null && cityName == null) {
            address.toString()
        } else {
            context.getString(R.string.store_full_name, streetName, postCode, cityName)
        }
}
