package app.util;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * Takes back the push notification of a shopping-list invitation once the user has answered the invitation in the
 * app (ShoppingListInvitationsFragment): MessagingService posts that notification under the invitation's id.
 */
public final class SnackbarHelper {
    public final Context context;

    public SnackbarHelper(Context context) {
        this.context = context;
    }

    /** Removes the notification posted under this id; nothing happens when none is shown. */
    public final void dismiss(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }
}
