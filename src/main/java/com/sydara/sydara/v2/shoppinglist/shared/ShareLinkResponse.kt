/*
 * Holds a share link's token and expiry date as the server sends them, both as strings, and prints
 * them joined by " - ".
 */
package com.sydara.sydara.v2.shoppinglist.shared

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class ShareLinkResponse(
  @Json(name = "Token") val token: String = "",
  @Json(name = "ExpiryDate") val expiryDate: String = ""
) {
  override fun toString(): String {
    return "$token - $expiryDate"
  }
}
