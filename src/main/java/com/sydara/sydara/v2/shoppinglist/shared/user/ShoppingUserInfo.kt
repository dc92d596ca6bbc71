/*
 * Holds one shopping-list member as read from JSON, plus fields kept out of JSON. The JSON-named
 * fields come from the server, while shoppingListId, isOwner, hasAccepted and invitationId are
 * @Transient and are set locally, as applyOwnership does for the owner. create copies a
 * UserDetails into a new instance, turning null strings into empty ones, and marks it as owner
 * only when list info is given. profileImageUrl is rebuilt from UrlBuilder.staticUrl on every
 * read.
 */
package com.sydara.sydara.v2.shoppinglist.shared.user

import app.account.UserProfile
import androidx.annotation.Keep
import app.api.UrlBuilder
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.user.UserDetails
import com.sydara.sydara.v2.user.UserRole
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Member of a shopping list: its owner or a user the list is shared with.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ShoppingUserInfo(
    @Json(name = "UserId")
    var userId: Long = 0L,
    @Transient var shoppingListId: Long = 0L,
    @Transient var isOwner: Boolean = false,
    @Json(name = "UserName")
    override var userName: String = "",
    @Json(name = "Name")
    override var name: String = "",
    @Json(name = "Surname")
    override var surname: String = "",
    @Json(name = "ProfileImagePath")
    var profileImagePath: String = "",
    @Json(name = "BannerImagePath")
    var bannerImagePath: String = "",
    @Json(name = "Permission")
    var permission: ShoppingListPermission = ShoppingListPermission.UNDEFINED,
    @Json(name = "AcceptedAt")
    var acceptedAt: String = "",
    override var userRole: UserRole = UserRole.UNKNOWN,
    @Transient var hasAccepted: Boolean = false,
    @Transient var invitationId: Long = 0L,
) : UserProfile {


    /**
     * Read-only alias of userId with no backing field, so it follows later changes to userId.
     */
    val id: Long
        get() = this.userId

    companion object {
        /** Builds a [ShoppingUserInfo] from [details], taking ownership of [info] when given. */
        fun create(
            details: UserDetails,
            info: ShoppingListMetaInfo?,
        ) = ShoppingUserInfo(
            userId = details.id,
            userName = details.userName.orEmpty(),
            name = details.name.orEmpty(),
            surname = details.surname.orEmpty(),
            profileImagePath = details.logoPath.orEmpty(),
            bannerImagePath = details.bannerPath.orEmpty(),
        ).also { info?.apply { it.applyOwnership(this) } }
    }



    /**
     * Changes this instance in place and returns it, so create can chain it; the permission copied
     * from the list replaces any permission read from JSON.
     */
    fun applyOwnership(listInfo: ShoppingListMetaInfo): ShoppingUserInfo {
        isOwner = true
        shoppingListId = listInfo.id
        permission = listInfo.permission
        return this
    }


    // Joins the static base URL and the image path without doubling the slash.
    val profileImageUrl get() =
        UrlBuilder.staticUrl.run {
            (if (endsWith("/") && this@ShoppingUserInfo.profileImagePath.startsWith("/"))
                this to this@ShoppingUserInfo.profileImagePath.substring(1)
            else this to this@ShoppingUserInfo.profileImagePath).run {
                // For example, base "h/" and path "/p.png" give "h/p.png"; if only one side has
                // the slash the two are joined as they are, and if neither has one no slash is
                // added.
                first + second
            }
        }
}
