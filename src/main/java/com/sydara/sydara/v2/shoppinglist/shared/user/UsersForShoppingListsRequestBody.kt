/*
 * Request body listing shopping list IDs; an absent key gives an empty list.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UsersForShoppingListsRequestBody(
        @Json(name = "ShoppingListIds")
        val shoppingListIds: List<Long> = listOf()
)
