/*
 * Holds the request for a shopping list share link; each JSON key is a capitalized name, and every
 * property has a default for keys that are absent.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareLinkBody(
  @Json(name = "ShoppingListId") val shoppingListId: Long = 0L,
  @Json(name = "Comment") val comment: String = "required comment",
  @Json(name = "Permission") val permission: Int = 0,
  @Json(name = "AddFriend") val addFriend: Boolean = false
)
