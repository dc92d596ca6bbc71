/*
 * Invitation record for a shared shopping list, mapped by Moshi from capitalized JSON keys to
 * properties that default to zero, false, an empty string or null when a key is absent. Properties
 * marked @JvmField are reached from Java as plain fields.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareInvitation(
    @Json(name = "Id")
    @JvmField
    val id: Long = 0,
    @Json(name = "ShoppingList")
    @JvmField
    val shoppingList: ShoppingListResponse? = null,
    @Json(name = "IsActive")
    val isActive: Boolean = false,
    @Json(name = "ViewCount")
    val viewCount: Int = 0,
    @Json(name = "AcceptCount")
    val acceptCount: Int = 0,
    @Json(name = "RejectCount")
    val rejectCount: Int = 0,
    @Json(name = "CreatedAt")
    val createdAt: String = "",
    @Json(name = "UpdatedAt")
    val updatedAt: String = "",
    @Json(name = "UserInfo")
    @JvmField
    val userInfo: ShoppingUserInfo? = null,
    @Json(name = "ShoppingListId")
    @JvmField
    val shoppingListId: Long = 0,
    @Json(name = "Comment")
    val comment: String = "",
    @Json(name = "NumberOfSharedUsers")
    @JvmField
    val numberOfSharedUsers: Int = 0,
    @Json(name = "Permission")
    @JvmField
    val permission: Int = 0
) {
    @Transient
    @JvmField
    var pendingCount: Int = 0

    @Transient
    @JvmField
    var pendingTotal: Int = 0

    @Transient
    @JvmField
    var companies: List<Company> = emptyList()

    /** The getters that Java callers use beside the fields (RespondInvitationTask). */
    fun getId(): Long = id

    fun getShoppingListId(): Long = shoppingListId
}
