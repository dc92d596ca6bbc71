package com.sydara.sydara.v2.company

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompanyColor(
    @Json(name = "BackgroundColor")
    @JvmField val backgroundColor: String? = null
) {
    /**
     * Parsed once at construction; being outside the constructor, it is left out of equals and
     * hashCode.
     */
    @JvmField
    val parsedColor = try {
        Color.parseColor(backgroundColor)
    } catch (e: Exception) {
        // Missing or unparsable color string
        null
    }

    // Java reads parsedColor as a field (@JvmField) and through its getter.
    fun getParsedColor(): Int? = parsedColor
}
