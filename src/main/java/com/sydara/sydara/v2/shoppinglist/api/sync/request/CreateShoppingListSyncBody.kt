/*
 * Sync request that pairs a local ID with a full shopping list. It has no @Json names, so its keys
 * are "localId" and "shoppingList".
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CreateShoppingListSyncBody(
  val localId: Long,
  val shoppingList: ShoppingListResponse,
)
