package com.sydara.sydara.notification

import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.di.ServiceLocator
import category.RemoteMessageStore
import com.google.firebase.messaging.RemoteMessage
import com.sydara.sydara.v2.ui.chat.ChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/**
 * Pushes as Firebase hands them to MessagingService: each type takes its own way, and a "summary" push
 * posts a carousel notification, which its buttons page through CarousalEventReceiver.
 */
// A sandbox of its own (the instrumented package is only its key): the locator's and the carousel's singletons
// belong to this class.
@Config(instrumentedPackages = ["backend", "com.sydara.sydara.notification"])
class PushJobsTest : JobTest() {

    /** The app runs (started from its launcher) when Firebase hands it the pushes. */
    @Before
    fun startApp() {
        AppDriver.startApp()
    }

    private val app = RuntimeEnvironment.getApplication()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

    private fun push(vararg data: Pair<String, String>) {
        Robolectric.setupService(MessagingService::class.java).onMessageReceived(RemoteMessage(bundleOf(*data)))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun Notification.title() = extras.getCharSequence(Notification.EXTRA_TITLE).toString()

    @Test
    fun eachPushTypeTakesItsOwnWay() {
        push("notificationType" to "feedback", "messageText" to "Hi there", "dialogId" to "d7", "senderId" to "u2",
            "targetId" to "u1", "senderNickname" to "Ann", "messageId" to "m1", "timestamp" to "1700000000000")
        val chat = notifications.getNotification(1)
        assertEquals("New message from Ann", chat.title())
        assertEquals(ChatActivity::class.java.name, shadowOf(chat.contentIntent).savedIntent.component!!.className)

        push("notificationType" to "message", "message" to """{"headline":"Welcome","content":"New offers"}""")
        val store = ServiceLocator.remoteMessageStoreProvider.value as RemoteMessageStore
        assertEquals("Welcome", (store.cachedValue as com.sydara.sydara.models.RemoteMessage).headline)

        // Any other push is handed to NotificationWorker through the app's own WorkManager.
        push("notificationType" to "top_offers", "title" to "Deals")
        val queued = WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker::class.java.name).get()
        assertNotEquals(WorkInfo.State.FAILED, queued.single().state)
    }

    @Test
    fun aSummaryPushPostsACarouselThatItsButtonsPage() {
        val items = (1..3).joinToString(",", "[", "]") {
            """{"itemId":$it,"publisherName":"Shop $it","title":"Offer $it","text":"Text $it","pictureUrl":""}"""
        }
        push("notificationType" to "summary", "notificationId" to "42", "carousel" to items)
        assertEquals("Shop 1", notifications.getNotification(42).title())

        // The "next" button: its broadcast goes to CarousalEventReceiver, which shows the second item.
        val next = notifications.getNotification(42).actions.single { it.title == "Next" }
        next.actionIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Shop 2", notifications.getNotification(42).title())
        assertEquals(3, notifications.getNotification(42).actions.size)
    }
}
