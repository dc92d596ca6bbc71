package com.sydara.sydara.v2.friends

import app.account.UserProfile
import app.api.UrlBuilder
import com.sydara.sydara.v2.user.UserRole
import gj.q_2
import gj.t_2

/**
 * Every property has a default, so a Friend can be built from any subset of fields. userRole stays
 * reassignable after construction.
 */
@t_2(generateAdapter = true)
data class Friend(
    @q_2(name = "AcceptedAt") val acceptedAt: String = "",
    @q_2(name = "UserId") val userId: Long = 0L,
    @q_2(name = "UserName") override val userName: String = "",
    @q_2(name = "Name") override val name: String = "",
    @q_2(name = "Surname") override val surname: String = "",
    @q_2(name = "Email") val email: String = "",
    @q_2(name = "ProfileImagePath") val profileImagePath: String = "",
    @q_2(name = "BannerImagePath") val bannerImagePath: String = "",
    @q_2(name = "Role") override var userRole: UserRole = UserRole.UNKNOWN
) : UserProfile {
    fun getProfileImageUrl(): String {
        val staticUrlWithPath = UrlBuilder.staticUrl
        val hasTrailingSlash = staticUrlWithPath.endsWith("/")
        val hasRelativeStartWithSlash = profileImagePath.startsWith("/")

        // Drops one slash only when both sides have one: "s/" + "/p.png" gives "s/p.png", not
        // "s//p.png".
        return if (hasTrailingSlash && hasRelativeStartWithSlash) {
            staticUrlWithPath + profileImagePath.substring(1)
        } else {
            staticUrlWithPath + profileImagePath
        }
    }
}
