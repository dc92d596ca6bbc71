package usernames;

import android.content.Context;

import app.account.UserProfile;
import com.sydara.sydara.v2.user.NameLabelType;

/**
 * Display names of friends, as the share-with-friends list shows them.
 */
public final class UserNameFormatter {
    public static final Companion Companion = new Companion();

    private UserNameFormatter() {
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The user's full name as UserProfile formats it, in labelType (the default label type
         * when mask bit 1 is set).
         */
        public String getDisplayName$default(UserProfile user, Context context, NameLabelType labelType, int mask, Object marker) {
            return UserProfile.UserProfileDefaults.getDisplayName(user, context, labelType, mask, marker);
        }
    }
}
