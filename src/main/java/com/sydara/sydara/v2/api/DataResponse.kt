/*
 * Wraps an API reply's status, message and payload; successfulData returns the payload only for
 * status 200 to 299, so a 404 reply gives null.
 */
package com.sydara.sydara.v2.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DataResponse<out T>(
    @Json(name = "Status") val statusCode: Int = 0,
    @Json(name = "Message") val message: String? = null,
    @Json(name = "Data") val data: T?
) {
    val isSuccessful = statusCode in 200 until 300
    val successfulData = if (!isSuccessful || data == null) null else data
}
