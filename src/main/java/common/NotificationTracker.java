package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps a record of the push notifications the app has shown, in the "notification_tracker" preferences: the id
 * and time of the last one and how many were shown in all. NotificationWorker reports each notification after
 * posting it.
 */
public final class NotificationTracker {
    public final SharedPreferences prefs;

    public NotificationTracker(Context context) {
        this.prefs = context.getSharedPreferences("notification_tracker", Context.MODE_PRIVATE);
    }

    /** Records that the notification with this id was just posted. */
    public void onNotificationShown(int notificationId) {
        prefs.edit()
                .putInt("last_shown_id", notificationId)
                .putLong("last_shown_time", System.currentTimeMillis())
                .putInt("shown_count", prefs.getInt("shown_count", 0) + 1)
                .apply();
    }
}
