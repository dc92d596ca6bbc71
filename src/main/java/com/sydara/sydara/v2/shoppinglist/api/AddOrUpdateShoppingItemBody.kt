/*
 * Holds the JSON request body for adding or updating a shopping item, serialized by Moshi. Every
 * property except itemId and deleteInfo is nullable and defaults to null.
 */
package com.sydara.sydara.v2.shoppinglist.api

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AddOrUpdateShoppingItemBody(
    @Json(name = "ID")
    val remoteId: Long? = null,
    val localId: Long? = null,
    val version: Int? = null,
    val shoppingListId: Long? = null,
    val itemId: Long = 0,
    val quantity: Int? = null,
    val title: String? = null,
    val price: Float? = null,
    val info: String? = null,
    val completed: Boolean? = null,
    val overlay: ShoppingItemOverlayInfo? = null,
    val page: Int? = null,
    val productId: Long? = null,
    val productTypeName: String? = null,
    val imageUrl: String? = null,
    val targetUrl: String? = null,
    val manufacturer: String? = null,
    val order: Int? = null,
    val publisherId: Long? = null,
    val deleteInfo: Boolean = false,
    @Json(name = "Comment")
    val sharedComment: String? = null
)
