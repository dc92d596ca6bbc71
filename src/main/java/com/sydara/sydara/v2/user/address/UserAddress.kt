package com.sydara.sydara.v2.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field defaults to null, so any key may be absent or null. Longitude and Latitude are the
 * exceptions: they are primitive and read as 0.0 when missing. Because the class is Serializable,
 * every property type must stay serializable.
 */
@JsonClass(generateAdapter = true)
data class UserAddress(
    @Json(name = "Id") val id: Long? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "ReceiverName") val receiverName: String? = null,
    @Json(name = "DoorbellName") val doorbellName: String? = null,
    @Json(name = "Street") val street: String? = null,
    @Json(name = "StreetNumber") val streetNumber: String? = null,
    @Json(name = "PostCode") val postCode: Long? = null,
    @Json(name = "City") val city: String? = null,
    @Json(name = "Floor") val floor: Long? = null,
    @Json(name = "HasElevator") val hasElevator: Boolean? = null,
    @Json(name = "AddressType") val addressType: Int? = null,
    @Json(name = "IsActive") val isActive: Boolean? = null,
    @Json(name = "SignatureRelease") val signatureRelease: Boolean? = null,
    @Json(name = "IsBellEnabled") val isBellEnabled: Boolean? = null,
    @Json(name = "IsCallEnabled") val isCallEnabled: Boolean? = null,
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,
    @Json(name = "State") val state: String? = null,
    @Json(name = "AdditionalInfo1") val additionalInfo1: String? = null,
    @Json(name = "AdditionalInfo2") val additionalInfo2: String? = null,
    @Json(name = "StorageLocation") val storageLocation: String? = null,
    @Json(name = "AccessCode") val accessCode: String? = null,
    @Json(name = "Longitude") val longitude: Double = 0.0,
    @Json(name = "Latitude") val latitude: Double = 0.0
) : Serializable
