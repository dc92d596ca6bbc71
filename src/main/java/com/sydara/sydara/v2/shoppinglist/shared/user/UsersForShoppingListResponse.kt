/*
 * Holds one list's id, its owner and its shared members as read from JSON; a missing key falls
 * back to its default.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsersForShoppingListResponse(
  @Json(name = "ShoppingListId") val shoppingListId: Long = 0,
  @Json(name = "OwnerUser") val ownerUser: ShoppingUserInfo = ShoppingUserInfo(),
  @Json(name = "SharedUsers") val sharedUsers: List<ShoppingUserInfo> = emptyList()
  
)
