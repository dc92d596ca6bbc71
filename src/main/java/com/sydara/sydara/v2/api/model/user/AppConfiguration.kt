package com.sydara.sydara.v2.api.model.user

import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppConfiguration(
    @Json(name = "AppUrl")
    val appUrl: String? = null,
    @Json(name = "BringALongApi")
    val bringALongApi: String? = null,
    @Json(name = "StaticUrl")
    val staticUrl: String? = null,
    @Json(name = "ExternErrorPage")
    val externErrorPage: String? = null,
    @Json(name = "AppUserAgent")
    val appUserAgent: String? = null,
    @Json(name = "UseNativeFlipTool")
    val useNativeFlipTool: Boolean? = null,
    @Json(name = "FliptoolOverlayFilter")
    val fliptoolOverlayFilter: OverlayFilter? = null,
    val extraValues: Map<String, Any>? = null,
    @Json(name = "startMessageURL_backend")
    val startMessageURLBackend: String? = null,
    @Json(name = "startMessageDialog_backend")
    val startMessageDialogBackend: String? = null,
    val appUpdateType: Int = 0,
    @Json(name = "FlipToolAutoPlay")
    val flipToolAutoPlay: Boolean = false,
    @Json(name = "Announcements")
    var announcements: Map<String, String>? = null
)
