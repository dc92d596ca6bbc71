/*
 * Body of three Long ids and a list of Long ids, each defaulting to 0 or empty; the Json
 * annotations fix the mixed-case wire keys.
 */
package com.sydara.sydara.v2.shoppinglist.api

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
internal class DeleteShoppingEntityBody(
  @Json(name = "shoppingListID")
  val shoppingListId: Long = 0L,
  @Json(name = "productID")
  val productId: Long = 0L,
  @Json(name = "ShoppingListItemID")
  val shoppingListItemId: Long = 0L,
  val itemIds: List<Long> = emptyList()
)
