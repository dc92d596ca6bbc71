/*
 * Request body that sends a shopping list's ID with new positions for its items, under
 * "ShoppingListId" and "ItemOrders".
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateListItemsOrderRequest(
  @Json(name = "ShoppingListId")
  val shoppingListId: Long = 0,
  @Json(name = "ItemOrders")
  val itemOrders: List<UpdateItemOrderRequest>,
)
