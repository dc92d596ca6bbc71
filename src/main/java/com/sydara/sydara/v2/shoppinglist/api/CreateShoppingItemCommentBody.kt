/*
 * Holds the JSON body for creating a comment on a shopping item; every key is set explicitly with
 * @Json and every property is non-null with a default.
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * When built with only shoppingItemId and text, the body keeps Type 3, SubType 12, NumberOfItems
 * 1, Position 0, an empty Title, and "-" for both image URLs.
 */
@JsonClass(generateAdapter = true)
data class CreateShoppingItemCommentBody(
    @Json(name = "Type")
    val type: Int = 3,
    @Json(name = "Title")
    val title: String = "",
    @Json(name = "ItemId")
    val shoppingItemId: Long = 0,
    @Json(name = "Text")
    val text: String = "-",
    @Json(name = "IsExpanded")
    val expanded: Boolean = false,
    @Json(name = "SmallImageUrl")
    val smallPictUrl: String = "-",
    @Json(name = "ImageUrl")
    val bigPictUrl: String = "-",
    @Json(name = "Position")
    val position: Int = 0,
    @Json(name = "SubType")
    val subType: Int = 12,
    @Json(name = "NumberOfItems")
    val numberOfItems: Int = 1,
    @Json(name = "IsCrossed")
    val isCrossed: Boolean = false
)
