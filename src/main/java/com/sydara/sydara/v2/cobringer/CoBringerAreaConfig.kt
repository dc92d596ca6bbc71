/*
 * Maps the JSON keys "zips" and "username" to a zip-code list and a user name, both empty when
 * absent.
 */
package com.sydara.sydara.v2.cobringer

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CoBringerAreaConfig(
    @Json(name = "zips")
    val zipCodes: List<Long> = emptyList(),
    @Json(name = "username")
    val userName: String = ""
)
