/*
 * Sync request to delete a shopping list by its ID and version.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeleteShoppingListSyncBody(
  val id: Long = 0,
  val version: Int = 0,
)
