/*
 * Carries one shopping list update for sync, pairing its UpdateShoppingListBody with a version and
 * completion flag.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.api.UpdateShoppingListBody
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class UpdateShoppingListSyncBody(
    val version: Int,
    val isComplete: Boolean,
    val updateShoppingList: UpdateShoppingListBody,
)
