/*
 * Request entry giving one item's ID and its new position, sent as "ItemId" and "Order".
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateItemOrderRequest(
  @Json(name = "ItemId")
  val itemId: Long = 0,
  @Json(name = "Order")
  val order: Int,
)
