/*
 * Holds the user's server-side preferences as read from and written to JSON. Each property is
 * bound to a capitalised JSON key and has a default that is used when that key is absent.
 */
package com.sydara.sydara.v2.user

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserRemotePreferences(
    @Json(name = "Language") val language: String = "",
    @Json(name = "MailNotificationPreference") val mailNotificationPreference: Int = 0,
    @Json(name = "PushNotificationPreference") val pushNotificationPreference: PushNotificationsSetting = PushNotificationsSetting.NEVER,
    @Json(name = "PublisherBasedNotificationPreference") val publisherBasedNotificationPreference: Map<String, Int> = emptyMap(),
    @Json(name = "WantsToBecomeCourier") val wantsToBecomeCourier: Boolean = false,
)
