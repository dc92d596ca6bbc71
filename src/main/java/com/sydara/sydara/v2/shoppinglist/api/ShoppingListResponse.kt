/*
 * Immutable model of a user's shopping list decoded from JSON with capitalized keys; every
 * property has a default, so missing keys are tolerated.
 */
package com.sydara.sydara.v2.shoppinglist.api

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The API object representing the shopping list of a user
 */
@JsonClass(generateAdapter = true)
data class ShoppingListResponse(
  @Json(name = "ID")
  val id: Long = 0L,
  @Json(name = "UserID")
  val userId: Long = 0L,
  @Json(name = "CreationDate")
  val creationDate: String? = null,
  @Json(name = "Name")
  @JvmField
  val name: String? = null,
  @Json(name = "Items")
  @JvmField
  val items: List<ShoppingItem> = emptyList(),
  @Json(name = "Version")
  val version: Int = 0,
  @Json(name = "IsComplete")
  val isCompleted: Boolean = false,
  @Json(name = "Permission")
  val permission: ShoppingListPermission? = null,
  @Json(name = "GenerateType")
  val type: Int = 0,
) {
  /**
   * Lists all nine properties in declaration order; items is printed through each ShoppingItem's
   * own toString.
   */
  override fun toString(): String {
    return "ShoppingListResponse(id=$id, userId=$userId, creationDate=$creationDate, " +
        "name=$name, items=$items, version=$version, isCompleted=$isCompleted, " +
        "permission=$permission, type=$type)"
  }

  /** The getters that Java callers use beside the fields (ShareInvitationAdapter, TaskRunnable). */
  fun getName(): String? = name

  fun getItems(): List<ShoppingItem> = items
}
