package app.account;

import android.content.Context;

import com.sydara.sydara.v2.user.NameLabelType;
import com.sydara.sydara.v2.user.UserRole;

public interface UserProfile {

    public static final class UserProfileDefaults {
        /**
         * Uses the full-name resource when both parts are non-empty after dl.k_2.X, the short-name
         * resource when only one is, and returns null when neither is.
         */
        public static String formatFullName(UserProfile userProfile, Context context, NameLabelType nameLabelType) {
            String name = userProfile.getName();
            String fullName = null;
            String trimmedName = name == null ? null : kotlin.text.StringsKt.trim(name).toString();
            String surname = userProfile.getSurname();
            String trimmedSurname = surname == null ? null : kotlin.text.StringsKt.trim(surname).toString();
            if (!(trimmedName == null || trimmedName.length() == 0) && !(trimmedSurname == null || trimmedSurname.length() == 0)) {
                fullName = context.getString(nameLabelType.getFullNameResId(), trimmedName, trimmedSurname);
            } else if (!(trimmedName == null || trimmedName.length() == 0)) {
                fullName = context.getString(nameLabelType.getShortNameResId(), trimmedName);
            } else if (!(trimmedSurname == null || trimmedSurname.length() == 0)) {
                // A surname alone uses the same short-name resource as a name alone.
                fullName = context.getString(nameLabelType.getShortNameResId(), trimmedSurname);
            }
            return fullName;
        }

        public static String getDisplayName(UserProfile userProfile, Context context) {
            // Signed-in users show their user name; everyone else gets getFullName with
            // SIMPLE_NAME.
            return userProfile.getUserRole().getSignedIn() ? userProfile.getUserName() : userProfile.getFullName(context, NameLabelType.SIMPLE_NAME);
        }
    }

    String getFullName(Context context, NameLabelType format);

    String getName();

    String getSurname();

    String getUserName();

    UserRole getUserRole();
}
