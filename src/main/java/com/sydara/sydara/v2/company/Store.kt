/*
 * Models one store record that Moshi decodes from JSON with capitalized keys. Every property
 * defaults to zero or null, so a missing key leaves that default. It also turns the address parts
 * into one display line through a string resource. clusterIndex is the only mutable property and
 * the only one without a key override, so it is read and written under its own name.
 */
package com.sydara.sydara.v2.company

import android.content.Context
import com.sydara.sydara.R
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Store(
    @Json(name = "StoreID") @JvmField val id: Long = 0,
    @Json(name = "StoreName") @JvmField val name: String? = null,
    @Json(name = "Name") @JvmField val nameFromBrochure: String? = null,
    @Json(name = "Address") @JvmField val address: String? = null,
    @Json(name = "Latitude") @JvmField val latitude: String? = null,
    @Json(name = "Longitude") @JvmField val longitude: String? = null,
    @Json(name = "PhoneNumber") @JvmField val phoneNumber: String? = null,
    @Json(name = "CompanyID") @JvmField val companyID: Long = 0,
    @Json(name = "Radius") @JvmField val radius: Double = 0.0,
    @Json(name = "CompanyName") @JvmField val companyName: String? = null,
    @Json(name = "Distance") @JvmField val distance: Double = 0.0,
    @Json(name = "StreetName") @JvmField val streetName: String? = null,
    @Json(name = "CityName") @JvmField val cityName: String? = null,
    @Json(name = "PostCode") @JvmField val postCode: String? = null,
    @Json(name = "Monday") @JvmField val monday: String? = null,
    @Json(name = "Tuesday") @JvmField val tuesday: String? = null,
    @Json(name = "Wednesday") @JvmField val wednesday: String? = null,
    @Json(name = "Thursday") @JvmField val thursday: String? = null,
    @Json(name = "Friday") @JvmField val friday: String? = null,
    @Json(name = "Saturday") @JvmField val saturday: String? = null,
    @Json(name = "Sunday") @JvmField val sunday: String? = null,
    @Json(name = "OpeningDays") @JvmField val openingDays: String? = null,
    @JvmField var clusterIndex: Int? = null
) {
    // Uses the split street, post code and city, passed to the resource in that order, when at
    // least one of them is set; with only cityName set it still takes the resource path. All three
    // null falls back to address, or to an empty string if address is also null.
    fun formatAddress(context: Context): String =
        if (streetName == null && postCode == null && cityName == null) {
            address.orEmpty()
        } else {
            context.getString(R.string.store_full_name, streetName, postCode, cityName)
        }
}
