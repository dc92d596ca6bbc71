package util;

/**
 * Intent extras that mark a start from a push notification. When the app is in the background, Firebase Messaging
 * shows a notification message itself, and tapping it starts the launcher activity with the message's fields as
 * extras, among them these keys; the app's own notifications say so through their SplashScreenArg instead.
 */
public final class NotificationExtras {
    /** The message id and send time that every delivered message carries, the collapse key, and a console campaign's id. */
    public static final String[] KEYS = {"google.message_id", "google.sent_time", "collapse_key", "google.c.a.c_id"};

    private NotificationExtras() {
    }
}
