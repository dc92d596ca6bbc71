/*
 * Moshi-readable width and height pair; missing values default to zero.
 */
package com.sydara.sydara.v2.shoppinglist.item

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingItemRatio(
    val width: Int = 0,
    val height: Int = 0
)
