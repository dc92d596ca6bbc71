package app.account

import android.content.Context

import com.sydara.sydara.v2.user.NameLabelType
import com.sydara.sydara.v2.user.UserRole

/**
 * The same object as [UserProfile.UserProfileDefaults], for the files that import it from the package.
 */
typealias UserProfileDefaults = UserProfile.UserProfileDefaults

/**
 * A user as the screens name it: user name, name, surname and role. Friends, list members and the
 * signed-in user's details all implement it. The bodies stay in the interface (no generated
 * DefaultImpls), so that [DefaultImpls] below can hold the form the Java callers use.
 */
@JvmDefaultWithoutCompatibility
interface UserProfile {

    object UserProfileDefaults {
        /**
         * Uses the full-name resource when both parts are non-empty after dl.k_2.X, the short-name
         * resource when only one is, and returns null when neither is.
         */
        @JvmStatic
        fun formatFullName(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType): String? {
            val name = userProfile.name
            var fullName: String? = null
            val trimmedName = name?.trim()
            val surname = userProfile.surname
            val trimmedSurname = surname?.trim()
            if (!trimmedName.isNullOrEmpty() && !trimmedSurname.isNullOrEmpty()) {
                fullName = context.getString(nameLabelType.getFullNameResId(), trimmedName, trimmedSurname)
            } else if (!trimmedName.isNullOrEmpty()) {
                fullName = context.getString(nameLabelType.getShortNameResId(), trimmedName)
            } else if (!trimmedSurname.isNullOrEmpty()) {
                // A surname alone uses the same short-name resource as a name alone.
                fullName = context.getString(nameLabelType.getShortNameResId(), trimmedSurname)
            }
            return fullName
        }

        @JvmStatic
        fun formatFullName(userProfile: UserProfile, context: Context): String? =
            formatFullName(userProfile, context, DEFAULT_LABEL_TYPE)

        @JvmStatic
        fun getDisplayName(userProfile: UserProfile, context: Context): String? {
            // Signed-in users show their user name; everyone else gets getFullName with
            // SIMPLE_NAME.
            return if (userProfile.userRole.signedIn) userProfile.userName else userProfile.getFullName(context, NameLabelType.SIMPLE_NAME)
        }

        /**
         * The full name in the form the Java callers use: bit 2 of [mask] set means
         * [nameLabelType] was left out and [DEFAULT_LABEL_TYPE] applies.
         */
        @JvmStatic
        fun getDisplayName(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            formatFullName(userProfile, context, labelType(nameLabelType, mask))

        /** The full name, as [getDisplayName] with a mask. */
        @JvmStatic
        fun displayName(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            getDisplayName(userProfile, context, nameLabelType, mask, marker)

        /** The full name, as [getDisplayName] with a mask. */
        @JvmStatic
        fun `formatFullName$default`(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            getDisplayName(userProfile, context, nameLabelType, mask, marker)

        /** The full name, as [getDisplayName] with a mask. */
        @JvmStatic
        fun `getName$default`(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            getDisplayName(userProfile, context, nameLabelType, mask, marker)

        /** The user name of a signed-in user, else the full name: [getDisplayName]. */
        @JvmStatic
        fun getUsername(userProfile: UserProfile, context: Context): String? = getDisplayName(userProfile, context)

        /** The user name of a signed-in user, else the full name: [getDisplayName]. */
        @JvmStatic
        fun fallbackDisplayName(userProfile: UserProfile, context: Context): String? = getDisplayName(userProfile, context)

        /** The label type a caller gets when it leaves it out (bit 2 of [mask]). */
        internal fun labelType(nameLabelType: NameLabelType?, mask: Int): NameLabelType =
            if (mask and 2 != 0) DEFAULT_LABEL_TYPE else nameLabelType!!
    }

    /**
     * [UserProfile.getFullName] in the form the Java callers use: bit 2 of the mask set means the
     * label type was left out.
     */
    object DefaultImpls {
        @JvmStatic
        fun getFullName(userProfile: UserProfile, context: Context, format: NameLabelType?, mask: Int, marker: Any?): String? =
            userProfile.getFullName(context, UserProfileDefaults.labelType(format, mask))
    }

    fun getFullName(context: Context, format: NameLabelType = DEFAULT_LABEL_TYPE): String? =
        formatFullName(context, format)

    /** The name from [name] and [surname] through the resources of [nameLabelType]; null when both are blank. */
    fun formatFullName(context: Context, nameLabelType: NameLabelType = DEFAULT_LABEL_TYPE): String? =
        UserProfileDefaults.formatFullName(this, context, nameLabelType)

    /** The user name of a signed-in user, else the full name. */
    fun getDisplayUserName(context: Context): String? = UserProfileDefaults.getDisplayName(this, context)

    val name: String?

    val surname: String?

    val userName: String?

    val userRole: UserRole

    companion object {
        /** The label type used where a caller names none. */
        @JvmField
        val DEFAULT_LABEL_TYPE = NameLabelType.SIMPLE_NAME

        fun formatFullName(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType = DEFAULT_LABEL_TYPE): String? =
            UserProfileDefaults.formatFullName(userProfile, context, nameLabelType)

        fun `formatFullName$default`(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            UserProfileDefaults.getDisplayName(userProfile, context, nameLabelType, mask, marker)

        fun getDisplayName(userProfile: UserProfile, context: Context): String? =
            UserProfileDefaults.getDisplayName(userProfile, context)

        fun getDisplayName(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            UserProfileDefaults.getDisplayName(userProfile, context, nameLabelType, mask, marker)

        fun formatUsername(userProfile: UserProfile, context: Context): String? =
            UserProfileDefaults.getDisplayName(userProfile, context)

        fun getUsername(userProfile: UserProfile, context: Context): String? =
            UserProfileDefaults.getDisplayName(userProfile, context)

        fun `getDisplayName$default`(userProfile: UserProfile, context: Context, nameLabelType: NameLabelType?, mask: Int, marker: Any?): String? =
            UserProfileDefaults.getDisplayName(userProfile, context, nameLabelType, mask, marker)

        /** The name a guest has given (name and surname); null until the guest gives one. */
        fun guestName(userProfile: UserProfile, context: Context): String? =
            formatFullName(userProfile, context)
    }
}
