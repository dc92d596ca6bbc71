/*
 * Sync request to delete one item, identified by item ID, list ID and version.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
class DeleteShoppingItemSyncBody(
  val id: Long = 0,
  val shoppingListId: Long = 0,
  val version: Int = 0,
)
