/*
 * Bundles shopping list creates, updates and deletes plus item additions and removals into one
 * sync request body.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * Keep stops code shrinking from removing this class.
 */
@JsonClass(generateAdapter = true)
@Keep
data class WelviNexRequestBody(
    val createShoppingLists: List<CreateShoppingListSyncBody>,
    val updateShoppingLists: List<UpdateShoppingListSyncBody>,
    val deleteShoppingLists: List<DeleteShoppingListSyncBody>,
    val addShoppingListItems: List<AddShoppingListItemSyncBody>,
    val removeShoppingListItems: List<DeleteShoppingItemSyncBody>
)
