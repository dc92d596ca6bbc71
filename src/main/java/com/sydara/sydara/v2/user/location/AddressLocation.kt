/*
 * Carries one resolved address, with optional street details and coordinates, as a
 * Moshi-serialised data class that is kept from code shrinking.
 */
package com.sydara.sydara.v2.user.location

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AddressLocation(
    val city: String,
    val state: String,
    val country: String,
    val street: String?,
    val streetNumber: String?,
    val postCode: String,
    val latitude: Double,
    val longitude: Double
)
