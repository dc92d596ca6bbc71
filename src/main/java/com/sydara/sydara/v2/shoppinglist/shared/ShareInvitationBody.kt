/*
 * Request body for sharing a shopping list with users, serialized under capitalized keys; any key
 * missing from input yields the declared default.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareInvitationBody(
    @Json(name = "ShoppingListId")
    val shoppingListId: Long = 0,
    @Json(name = "Comment")
    val comment: String = "required comment",
    @Json(name = "Permission")
    val permission: Int = 0,
    @Json(name = "SharedUserIds")
    val sharedUserIds: List<Long> = emptyList()
)
