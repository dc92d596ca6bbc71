package com.sydara.sydara.v2.company

import android.content.Context
import com.sydara.sydara.R
import gj.q_2
import gj.t_2

/**
 * clusterIndex is in the primary constructor, so equals and hashCode include it and copy carries
 * it over.
 */
@t_2(generateAdapter = true)
data class Store(
    @q_2(name = "StoreID") val id: Long = 0,
    @q_2(name = "StoreName") val name: String? = null,
    @q_2(name = "Name") val nameFromBrochure: String? = null,
    @q_2(name = "Address") val address: String? = null,
    @q_2(name = "Latitude") val latitude: String? = null,
    @q_2(name = "Longitude") val longitude: String? = null,
    @q_2(name = "PhoneNumber") val phoneNumber: String? = null,
    @q_2(name = "CompanyID") val companyID: Long = 0,
    @q_2(name = "Radius") val radius: Double = 0.0,
    @q_2(name = "CompanyName") val companyName: String? = null,
    @q_2(name = "Distance") val distance: Double = 0.0,
    @q_2(name = "StreetName") val streetName: String? = null,
    @q_2(name = "CityName") val cityName: String? = null,
    @q_2(name = "PostCode") val postCode: String? = null,
    @q_2(name = "Monday") val monday: String? = null,
    @q_2(name = "Tuesday") val tuesday: String? = null,
    @q_2(name = "Wednesday") val wednesday: String? = null,
    @q_2(name = "Thursday") val thursday: String? = null,
    @q_2(name = "Friday") val friday: String? = null,
    @q_2(name = "Saturday") val saturday: String? = null,
    @q_2(name = "Sunday") val sunday: String? = null,
    @q_2(name = "OpeningDays") val openingDays: String? = null,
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
