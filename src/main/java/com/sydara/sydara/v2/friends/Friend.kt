/*
 * Holds one friend record from JSON, with every field defaulting to empty, zero or UNKNOWN. It
 * serves as a UserProfile and builds the profile image URL by joining UrlBuilder.staticUrl with
 * the relative image path.
 */
package com.sydara.sydara.v2.friends

import app.account.UserProfile
import app.api.UrlBuilder
import com.sydara.sydara.v2.user.UserRole
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Friend(
    @Json(name = "AcceptedAt") val acceptedAt: String = "",
    @Json(name = "UserId") val userId: Long = 0L,
    @Json(name = "UserName") override val userName: String = "",
    @Json(name = "Name") override val name: String = "",
    @Json(name = "Surname") override val surname: String = "",
    @Json(name = "Email") val email: String = "",
    @Json(name = "ProfileImagePath") val profileImagePath: String = "",
    @Json(name = "BannerImagePath") val bannerImagePath: String = "",
    @Json(name = "Role") override var userRole: UserRole = UserRole.UNKNOWN
) : UserProfile {
    /**
     * Joins the base and the path so that one slash sits between them when both carry one: a base
     * ending in "/" with the path "/img/a.png" gives base + "img/a.png".
     */
    fun getProfileImageUrl(): String {
        val staticUrlWithPath = UrlBuilder.staticUrl
        val hasTrailingSlash = staticUrlWithPath.endsWith("/")
        val hasRelativeStartWithSlash = profileImagePath.startsWith("/")

        // Only the path's leading slash is dropped, never the base's.
        return if (hasTrailingSlash && hasRelativeStartWithSlash) {
            staticUrlWithPath + profileImagePath.substring(1)
        } else {
            staticUrlWithPath + profileImagePath
        }
    }

    /** The friend's user id, under the name the friends list reads (FriendsAdapter). */
    @JvmField
    val id: Long = userId

    /** getProfileImageUrl under the name the friends list calls. */
    fun getImageUrl(): String = getProfileImageUrl()
}
