package com.sydara.sydara.v2.ui.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.common.Either
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.net.ServerSocket
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The feedback chat (J87), signed in against the stand-in backend (stubs/backend), its chats in the in-memory Realtime
 * Database stand-in. A class of its own: Firebase Messaging keeps the preferences of the first test's application.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package is only its key): the service locator is built after the backend's address is set.
@Config(instrumentedPackages = ["feedback"])
class FeedbackChatJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            backend.BackendServer.main(arrayOf(port.toString()))
            System.setProperty("sydara.backend", "http://127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun forgetBackend() {
            System.clearProperty("sydara.backend")
        }
    }

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()
        // The start has run (AppStartTest follows it): activities open in place, not through the splash.
        ServiceLocator.getAppLoader().ready = true
        RxJavaPlugins.setIoSchedulerHandler(null)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** J87: the feedback chat opens a chat with the team's greeting; a reply is stored in the chat and shown under it. */
    @Test
    fun feedbackChatOpensWithTheTeamsGreetingAndShowsTheReply() {
        // The device's push token as Firebase Messaging keeps it (the host has no Play services to fetch one); the
        // chat's entries carry it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", """{"token":"device-token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        FeedbackChatActivity.start(host)
        val activity = Robolectric.buildActivity(FeedbackChatActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The chat's steps run on background threads and come back to the main looper.
        val settle = { n: Int -> for (wait in 1..100) { idle(); if ((activity.viewModel.messagesLiveData.value?.size ?: 0) >= n) break; Thread.sleep(50) } }
        settle(1)
        val messages = activity.findViewById<RecyclerView>(R.id.rv_feedback_messages)
        val greeting = activity.viewModel.messagesLiveData.value!!.single()
        assertEquals(ChatMessage.FEEDBACK_SENDER_ID, greeting.senderId)
        assertTrue(texts(messages).contains(greeting.message))

        activity.findViewById<EditText>(R.id.et_new_message).setText("The search is great")
        activity.findViewById<View>(R.id.btn_send_message).performClick()
        settle(2)
        val reply = activity.viewModel.messagesLiveData.value!!.last()
        assertEquals("The search is great", reply.message)
        assertFalse(reply.isLocal)
        assertTrue(texts(messages).contains("The search is great"))
    }
}
