/*
 * Holds a message parsed from JSON by Moshi: a headline, body text, a web URL and up to three
 * buttons, each with text, event and color. Every field defaults to an empty string, so a key
 * missing from the JSON yields "".
 */
package com.sydara.sydara.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RemoteMessage(
    val headline: String = "",
    val content: String = "",
    @Json(name = "button_left") val leftButtonText: String = "",
    @Json(name = "button_left_event") val leftButtonEvent: String = "",
    @Json(name = "button_left_color") val leftButtonColor: String = "",
    @Json(name = "button_middle") val middleButtonText: String = "",
    @Json(name = "button_middle_event") val middleButtonEvent: String = "",
    @Json(name = "button_middle_color") val middleButtonColor: String = "",
    @Json(name = "button_right") val rightButtonText: String = "",
    @Json(name = "button_right_event") val rightButtonEvent: String = "",
    @Json(name = "button_right_color") val rightButtonColor: String = "",
    @Json(name = "webview") val webUrl: String = "",
)
