package com.sydara.sydara.v2.user

import app.account.UserProfile
import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field has a default, so a JSON key that is missing falls back to its default. An explicit
 * null for a non-nullable field such as UserName or UserRole throws instead.
 */
@JsonClass(generateAdapter = true)
data class UserDetails(
    @Json(name = "ID") @JvmField val id: Long = 0,
    @Json(name = "UserName") override val userName: String = "",
    @Json(name = "Email") @JvmField val email: String? = null,
    @Json(name = "Name") override val name: String? = null,
    @Json(name = "Surname") override val surname: String? = null,
    @JvmField
    @Json(name = "PhoneNumber") val phoneNumber: String? = null,

    @Json(name = "UserRole") override val userRole: UserRole = UserRole.UNKNOWN,

    @Json(name = "UpdateDate") val updateDateString: String? = null,

    @Json(name = "NotificationAlertCounter") val alertCounter: Int = 0,

    @Json(name = "UserLastLocation") @JvmField val lastLocation: UserLocationInfo = UserLocationInfo(),

    @Json(name = "LogoPath") @JvmField val logoPath: String? = null,
    @Json(name = "BannerPath") @JvmField val bannerPath: String? = null,

    @Json(name = "TotalPostsCount") val postCount: Int = 0,
    @Json(name = "TotalFollowingCount") @JvmField val followingCount: Int = 0,
    @Json(name = "TotalFollowersCount") val followerCount: Int = 0,
    @Json(name = "TotalLikingCount") val likingCount: Int = 0,
    @Json(name = "NumberOfFriends") @JvmField val numberOfFriends: Int = 0,

    @Json(name = "Preferences") @JvmField val preferences: UserRemotePreferences = UserRemotePreferences()
) : UserProfile {
    /**
     * Computed once from userRole when the object is built, and never read from or written to
     * JSON.
     */
    @Transient
    @JvmField val signedIn = userRole.signedIn

    // The same flag and the JSON Name/Surname pair under the names some callers read.
    @Transient @JvmField val isRegistered = signedIn
    val firstName: String? get() = name
    val lastName: String? get() = surname

    override fun getFullName(context: Context, nameLabelType: NameLabelType) =
        formatFullName(context, nameLabelType)

    // Java reads the id both as the field and through the getter.
    fun getId(): Long = id
}
