/*
 * Starts the app, hands MessagingService a top_offers push, waits for the notification it posts,
 * then fires the notification's delete intent and replays its content intent as an app start. A
 * Robolectric shadow replaces FirebaseAnalytics.logEvent, so each event lands in the shared logged
 * list as "name channel", and both checks search that list. The dismissal is polled for, while the
 * opening is checked once the app start returns.
 */
package com.sydara.sydara.notification

import android.app.NotificationManager
import android.os.Bundle
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.waitFor

/**
 * A pushed notification's dismissal and its opening reach the app's analytics with the notification's channel
 * (NotificationDismissedReceiver; the launcher started by the notification, SplashActivity).
 */
@Config(instrumentedPackages = ["backend", "shell.notificationevents", "com.google.firebase.analytics"], shadows = [NotificationEventsJobsTest.Events::class])
class NotificationEventsJobsTest : JobTest() {

    /**
     * Kept in the companion so the shadow class, which Robolectric creates itself, can reach it;
     * nothing clears it between tests.
     */
    companion object {
        /** The analytics events as Firebase Analytics takes them: name and channel. */
        val logged = mutableListOf<String>()
    }

    @Implements(FirebaseAnalytics::class)
    class Events {
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // A null params bundle records "null" as the channel through the string template.
            logged += "$name ${params?.getString("channel")}"
        }
    }

    @Test
    fun aNotificationsDismissalAndOpeningAreLogged() {
        AppDriver.startApp()
        // The notificationId "7" is the id looked up on the NotificationManager shadow below.
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(
            "notificationType" to "top_offers", "notificationId" to "7", "contentTitle" to "Deals",
            "contentText" to "New offers", "notificationChannel" to "top_offers")))
        val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        waitFor("no notification") { notifications.getNotification(7) != null }
        val notification = notifications.getNotification(7)

        // The delete intent is what the system sends when the user dismisses the notification.
        notification.deleteIntent.send()
        waitFor("the dismissal not logged: $logged") { "app_notification_dismiss top_offers" in logged }

        // The saved intent is what the content PendingIntent wraps, so this start replays a tap on
        // the notification.
        AppDriver.startApp(shadowOf(notification.contentIntent).savedIntent)
        assertTrue("the opening not logged: $logged", "app_notification_open top_offers" in logged)
    }
}
