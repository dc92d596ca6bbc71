/*
 * Parses a sync reply entry holding an item Id, its ShoppingListId and a Version.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent fields read as 0.
 */
@JsonClass(generateAdapter = true)
internal class ForbiddenRemoveItemSyncResponse(
    @Json(name = "Id")
    val id: Long = 0,
    @Json(name = "ShoppingListId")
    val shoppingListId: Long = 0,
    @Json(name = "Version")
    val version: Int = 0,
)
