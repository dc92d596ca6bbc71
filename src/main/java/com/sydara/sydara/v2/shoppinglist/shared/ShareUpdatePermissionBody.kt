/*
 * Holds the request to change one shared user's permission on a list; if "Permission" is absent,
 * it defaults to VIEW's value, 0.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareUpdatePermissionBody(
  @Json(name = "ShoppingListId") val shoppingListId: Long = 0L,
  @Json(name = "SharedUserId") val sharedUserId: Long = 0,
  @Json(name = "Permission") val permission: Int = ShoppingListPermission.VIEW.value
)
