/*
 * Parses one created shopping list from a sync reply.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing Id or LocalId reads as 0; Items has no default, so it must be present.
 */
@JsonClass(generateAdapter = true)
internal class CreatedShoppingListSyncResponse(
    @Json(name = "Id")
    val id: Long = 0,
    @Json(name = "LocalId")
    val localId: Long = 0,
    @Json(name = "Items")
    val items: List<ShoppingEntitySyncResponse>,
)
