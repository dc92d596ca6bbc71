/*
 * Sync request that wraps one item add or update with a local ID and version. Every property has a
 * default, so JSON may omit any key, and overwriteQuantity defaults to true.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import com.sydara.sydara.v2.shoppinglist.api.AddOrUpdateShoppingItemBody
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddShoppingListItemSyncBody(
  @Json(name = "LocalId")
  val localId: Long = 0,
  @Json(name = "Version")
  val version: Int = 0,
  @Json(name = "AddShoppingListItem")
  val addShoppingListItem: AddOrUpdateShoppingItemBody = AddOrUpdateShoppingItemBody(),
  @Json(name = "OverwriteQuantity")
  val overwriteQuantity: Boolean = true,
)
