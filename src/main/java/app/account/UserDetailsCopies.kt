@file:JvmName("UserDetailsCopies")

package app.account

import com.sydara.sydara.v2.user.UserDetails
import com.sydara.sydara.v2.user.UserLocationInfo
import com.sydara.sydara.v2.user.UserRemotePreferences

/*
 * Copies of the user's details with one field replaced, for Java callers (a data class's copy with its default
 * arguments can't be called from Java).
 */

/** The details with the user's remote preferences replaced. */
fun withPreferences(details: UserDetails, preferences: UserRemotePreferences): UserDetails =
    details.copy(preferences = preferences)

/** The details with the user's last location replaced. */
fun withLastLocation(details: UserDetails, lastLocation: UserLocationInfo): UserDetails =
    details.copy(lastLocation = lastLocation)

/** The details with the user's number of friends replaced. */
fun withNumberOfFriends(details: UserDetails, numberOfFriends: Int): UserDetails =
    details.copy(numberOfFriends = numberOfFriends)
