/*
 * Holds the app configuration that Moshi decodes from JSON through a generated adapter, mapping
 * capitalised or suffixed JSON keys onto Kotlin properties. Every field has a default, so a key
 * absent from the JSON leaves its field null, zero or false.
 */
package com.sydara.sydara.v2.api.model.user

import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfiguration(
    @Json(name = "AppUrl")
    @JvmField val appUrl: String? = null,
    @Json(name = "BringALongApi")
    @JvmField val bringALongApi: String? = null,
    @Json(name = "StaticUrl")
    @JvmField val staticUrl: String? = null,
    @Json(name = "ExternErrorPage")
    @JvmField val externErrorPage: String? = null,
    @Json(name = "AppUserAgent")
    @JvmField val appUserAgent: String? = null,
    @Json(name = "UseNativeFlipTool")
    @JvmField val useNativeFlipTool: Boolean? = null,
    @Json(name = "FliptoolOverlayFilter")
    @JvmField val fliptoolOverlayFilter: OverlayFilter? = null,
    @JvmField val extraValues: Map<String, Any>? = null,
    @Json(name = "startMessageURL_backend")
    @JvmField val startMessageUrlBackend: String? = null,
    @Json(name = "startMessageDialog_backend")
    @JvmField val startMessageDialogBackend: String? = null,
    @JvmField val appUpdateType: Int = 0,
    @Json(name = "FlipToolAutoPlay")
    @JvmField val flipToolAutoPlay: Boolean = false,
    @Json(name = "Announcements")
    @JvmField var announcements: Map<String, String>? = null
)
