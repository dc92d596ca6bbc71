/*
 * Models a user, signed in or not, as Moshi decodes it from the server's JSON, and exposes it
 * through UserProfile. Every property has a default, so a record with missing keys still decodes.
 * Some values are derived in the constructor from the decoded role or read through getters. The
 * companion gives Java callers a copy that chooses, field by field, between an existing record and
 * new arguments.
 */
package com.sydara.sydara.v2.user

import app.account.UserProfile
import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter maps each capitalised JSON key to its property; absent keys take the
 * constructor defaults, such as UNKNOWN for the role and an empty location.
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
     * Computed in the constructor from the role and marked transient so it stays out of the JSON;
     * every copy runs the constructor again, so a changed role updates it.
     */
    @Transient
    @JvmField val signedIn = userRole.signedIn

    // The same flag and the JSON Name/Surname pair under the names some callers read.
    @Transient @JvmField val isRegistered = signedIn
    /**
     * Plain getters with no stored value, so they always follow name and surname.
     */
    val firstName: String? get() = name
    val lastName: String? get() = surname

    /**
     * Passes the caller's context and label type to formatFullName and returns its result as is.
     */
    override fun getFullName(context: Context, nameLabelType: NameLabelType) =
        formatFullName(context, nameLabelType)

    // Java reads the id both as the field and through the getter.
    fun getId(): Long = id

    /**
     * JvmStatic lets Java call the copy helper as a static method on UserDetails.
     */
    companion object {
        /**
         * copy() for the Java callers, with Kotlin's default mask: where bit i of [mask] is set, the i-th property
         * keeps the value of [details] instead of the argument.
         */
        @JvmStatic
        fun `copy$default`(
            details: UserDetails, id: Long, userName: String?, email: String?, name: String?, surname: String?, phoneNumber: String?, userRole: UserRole?, updateDateString: String?, alertCounter: Int, lastLocation: UserLocationInfo?, logoPath: String?, bannerPath: String?, postCount: Int, followingCount: Int, followerCount: Int, likingCount: Int, numberOfFriends: Int, preferences: UserRemotePreferences?,
            mask: Int
        ): UserDetails {
            // Tests one bit of mask; with mask 5 (binary 101), bits 0 and 2 are set, so id and
            // email come from details and every other property from the arguments.
            fun keep(bit: Int) = mask and (1 shl bit) != 0
            // When a bit is clear and the userName, userRole, lastLocation or preferences argument
            // is null, that property gets the constructor's default instead; bits above 17 have no
            // effect.
            return details.copy(
            id = if (keep(0)) details.id else id,
            userName = if (keep(1)) details.userName else userName ?: "",
            email = if (keep(2)) details.email else email,
            name = if (keep(3)) details.name else name,
            surname = if (keep(4)) details.surname else surname,
            phoneNumber = if (keep(5)) details.phoneNumber else phoneNumber,
            userRole = if (keep(6)) details.userRole else userRole ?: UserRole.UNKNOWN,
            updateDateString = if (keep(7)) details.updateDateString else updateDateString,
            alertCounter = if (keep(8)) details.alertCounter else alertCounter,
            lastLocation = if (keep(9)) details.lastLocation else lastLocation ?: UserLocationInfo(),
            logoPath = if (keep(10)) details.logoPath else logoPath,
            bannerPath = if (keep(11)) details.bannerPath else bannerPath,
            postCount = if (keep(12)) details.postCount else postCount,
            followingCount = if (keep(13)) details.followingCount else followingCount,
            followerCount = if (keep(14)) details.followerCount else followerCount,
            likingCount = if (keep(15)) details.likingCount else likingCount,
            numberOfFriends = if (keep(16)) details.numberOfFriends else numberOfFriends,
            preferences = if (keep(17)) details.preferences else preferences ?: UserRemotePreferences()
            )
        }
    }
}
