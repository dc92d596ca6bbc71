package users;

import android.content.Context;

import app.account.UserProfile;
import com.sydara.sydara.v2.user.NameLabelType;

/**
 * Names of the users a list is shared with, as the share dialogs show them.
 */
public final class UserNames {
    private UserNames() {
    }

    public static final class Formatter {
        private Formatter() {
        }

        /**
         * The user's full name as UserProfile formats it, in labelType (the default label type
         * when mask bit 1 is set).
         */
        public static String format(UserProfile user, Context context, NameLabelType labelType, int mask, Object marker) {
            return UserProfile.UserProfileDefaults.getDisplayName(user, context, labelType, mask, marker);
        }
    }
}
