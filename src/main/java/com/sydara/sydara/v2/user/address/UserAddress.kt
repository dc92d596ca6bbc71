/*
 * Models a user's delivery address as an immutable, Java-serializable data class bound to
 * capitalised JSON keys. Every field is nullable except the coordinates, which are 0.0 when
 * absent. A secondary constructor and two static copy helpers take every property plus a bit mask,
 * so Java code can get Kotlin-style defaults and partial copies without named arguments. Bit i (1
 * shl i) stands for the i-th property in declaration order, from id at 1 to latitude at 4194304.
 * In that constructor, a non-null accessCode that is not a String throws ClassCastException unless
 * bit 1048576 is set. Alias fields and explicit getters expose some properties to Java under other
 * names.
 */
package com.sydara.sydara.v2.user.address

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class UserAddress(
    @JvmField
    @Json(name = "Id") val id: Long? = null,
    @Json(name = "Name") val name: String? = null,
    @Json(name = "ReceiverName") val receiverName: String? = null,
    @Json(name = "DoorbellName") val doorbellName: String? = null,
    @JvmField
    @Json(name = "Street") val street: String? = null,
    @Json(name = "StreetNumber") val streetNumber: String? = null,
    @Json(name = "PostCode") val postCode: Long? = null,
    @JvmField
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
{
    /**
     * For Java callers, with Kotlin's default mask: where bit i of mask is set, the i-th property
     * takes its default. accessCode is taken as Any? because the address form passes it as a typed
     * null.
     */
    constructor(
        id: Long?,
        name: String?,
        receiverName: String?,
        doorbellName: String?,
        street: String?,
        streetNumber: String?,
        postCode: Long?,
        city: String?,
        floor: Long?,
        hasElevator: Boolean?,
        addressType: Int?,
        isActive: Boolean?,
        signatureRelease: Boolean?,
        isBellEnabled: Boolean?,
        isCallEnabled: Boolean?,
        phoneNumber: String?,
        state: String?,
        additionalInfo1: String?,
        additionalInfo2: String?,
        storageLocation: String?,
        accessCode: Any?,
        longitude: Double,
        latitude: Double,
        mask: Int,
        marker: Any?
    ) : this(
        if (mask and 1 != 0) null else id,
        if (mask and 2 != 0) null else name,
        if (mask and 4 != 0) null else receiverName,
        if (mask and 8 != 0) null else doorbellName,
        if (mask and 16 != 0) null else street,
        if (mask and 32 != 0) null else streetNumber,
        if (mask and 64 != 0) null else postCode,
        if (mask and 128 != 0) null else city,
        if (mask and 256 != 0) null else floor,
        if (mask and 512 != 0) null else hasElevator,
        if (mask and 1024 != 0) null else addressType,
        if (mask and 2048 != 0) null else isActive,
        if (mask and 4096 != 0) null else signatureRelease,
        if (mask and 8192 != 0) null else isBellEnabled,
        if (mask and 16384 != 0) null else isCallEnabled,
        if (mask and 32768 != 0) null else phoneNumber,
        if (mask and 65536 != 0) null else state,
        if (mask and 131072 != 0) null else additionalInfo1,
        if (mask and 262144 != 0) null else additionalInfo2,
        if (mask and 524288 != 0) null else storageLocation,
        if (mask and 1048576 != 0) null else accessCode as String?,
        if (mask and 2097152 != 0) 0.0 else longitude,
        if (mask and 4194304 != 0) 0.0 else latitude
    )

    // The names the address list (AccountAddressFragment) reads these fields under.
    @JvmField val title: String? = name
    // Each alias is a separate field set once from the matching property during construction. All
    // properties are vals, so an alias stays equal to its source for the object's life. Java
    // serialization writes the aliases alongside the originals.
    @JvmField val houseNumber: String? = streetNumber
    @JvmField val zipCode: Long? = postCode
    // country holds the value of state; there is no separate country property.
    @JvmField val country: String? = state
    // isDefault mirrors isActive, so a null isActive gives a null isDefault.
    @JvmField val isDefault: Boolean? = isActive
    @JvmField val type: Int? = addressType

    // For example, mask 0x7FFFEF has bits 0 to 22 set except bit 4 (16). The result keeps every
    // value of address and takes only the street argument. Mask 0 takes every argument, and bits
    // above 22 are never read. copyWithDefaults forwards all its arguments unchanged to copy.
    companion object {
        /**
         * copy for Java callers, with Kotlin's default mask: where bit i of mask is set, the i-th
         * property keeps the address's value; where it is clear, the argument replaces it.
         */
        @JvmStatic
        fun copy(
            address: UserAddress,
            id: Long?,
            name: String?,
            receiverName: String?,
            doorbellName: String?,
            street: String?,
            streetNumber: String?,
            postCode: Long?,
            city: String?,
            floor: Long?,
            hasElevator: Boolean?,
            addressType: Int?,
            isActive: Boolean?,
            signatureRelease: Boolean?,
            isBellEnabled: Boolean?,
            isCallEnabled: Boolean?,
            phoneNumber: String?,
            state: String?,
            additionalInfo1: String?,
            additionalInfo2: String?,
            storageLocation: String?,
            accessCode: String?,
            longitude: Double,
            latitude: Double,
            mask: Int
        ): UserAddress = UserAddress(
            if (mask and 1 != 0) address.id else id,
            if (mask and 2 != 0) address.name else name,
            if (mask and 4 != 0) address.receiverName else receiverName,
            if (mask and 8 != 0) address.doorbellName else doorbellName,
            if (mask and 16 != 0) address.street else street,
            if (mask and 32 != 0) address.streetNumber else streetNumber,
            if (mask and 64 != 0) address.postCode else postCode,
            if (mask and 128 != 0) address.city else city,
            if (mask and 256 != 0) address.floor else floor,
            if (mask and 512 != 0) address.hasElevator else hasElevator,
            if (mask and 1024 != 0) address.addressType else addressType,
            if (mask and 2048 != 0) address.isActive else isActive,
            if (mask and 4096 != 0) address.signatureRelease else signatureRelease,
            if (mask and 8192 != 0) address.isBellEnabled else isBellEnabled,
            if (mask and 16384 != 0) address.isCallEnabled else isCallEnabled,
            if (mask and 32768 != 0) address.phoneNumber else phoneNumber,
            if (mask and 65536 != 0) address.state else state,
            if (mask and 131072 != 0) address.additionalInfo1 else additionalInfo1,
            if (mask and 262144 != 0) address.additionalInfo2 else additionalInfo2,
            if (mask and 524288 != 0) address.storageLocation else storageLocation,
            if (mask and 1048576 != 0) address.accessCode else accessCode,
            if (mask and 2097152 != 0) address.longitude else longitude,
            if (mask and 4194304 != 0) address.latitude else latitude
        )

        /** The same as copy, under the name the geocoding task uses. */
        @JvmStatic
        fun copyWithDefaults(
            address: UserAddress,
            id: Long?,
            name: String?,
            receiverName: String?,
            doorbellName: String?,
            street: String?,
            streetNumber: String?,
            postCode: Long?,
            city: String?,
            floor: Long?,
            hasElevator: Boolean?,
            addressType: Int?,
            isActive: Boolean?,
            signatureRelease: Boolean?,
            isBellEnabled: Boolean?,
            isCallEnabled: Boolean?,
            phoneNumber: String?,
            state: String?,
            additionalInfo1: String?,
            additionalInfo2: String?,
            storageLocation: String?,
            accessCode: String?,
            longitude: Double,
            latitude: Double,
            mask: Int
        ): UserAddress = copy(
            address,
            id, name, receiverName, doorbellName, street, streetNumber, postCode, city, floor, hasElevator, addressType, isActive, signatureRelease, isBellEnabled, isCallEnabled, phoneNumber, state, additionalInfo1, additionalInfo2, storageLocation, accessCode, longitude, latitude,
            mask
        )
    }

    // Java reads these as fields (@JvmField) and through their getters.
    fun getId(): Long? = id
    // These declarations compile only because @JvmField on street and city suppresses Kotlin's
    // generated getters. Otherwise they would clash with those getters on the same JVM signature.
    fun getStreet(): String? = street
    fun getCity(): String? = city
}
