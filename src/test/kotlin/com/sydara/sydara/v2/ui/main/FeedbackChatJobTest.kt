package com.sydara.sydara.v2.ui.main

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.ui.chat.feedback.FeedbackChatActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click

/**
 * The feedback chat from the main screen as the app starts, signed in against the stand-in backend
 * (stubs/backend), its chats in the in-memory Realtime Database stand-in.
 */
@Config(instrumentedPackages = ["backend", "feedback"])
class FeedbackChatJobTest : JobTest() {

    /**
     * The Chats tab offers the team's greeting; its row opens the feedback chat with it, and a reply is
     * stored in the chat and shown under it.
     */
    @Test
    fun feedbackChatOpensWithTheTeamsGreetingAndShowsTheReply() {
        // The device's push token as Firebase Messaging keeps it (the host has no Play services to fetch one); the
        // chat's entries carry it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", """{"token":"device-token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.btn_alerts).performClick()
        AppDriver.frames(main)
        main.click("Chats")
        val greetingText = "Hello! Tell us what you like about the app and what we could do better."
        AppDriver.waitFor("no greeting row") { AppDriver.frames(main, 2); greetingText in AppDriver.texts(main.findViewById(R.id.rv_chats)) }
        main.click(greetingText)
        val activity = AppDriver.opened(main, FeedbackChatActivity::class.java)
        // The chat's steps run on background threads and come back to the main looper.
        val messages = activity.findViewById<RecyclerView>(R.id.rv_feedback_messages)
        AppDriver.waitFor("no greeting") { AppDriver.frames(activity, 2); greetingText in AppDriver.texts(messages) }
        assertEquals(ChatMessage.FEEDBACK_SENDER_ID, activity.viewModel.messagesLiveData.value!!.single().senderId)

        activity.findViewById<EditText>(R.id.et_new_message).setText("The search is great")
        activity.findViewById<View>(R.id.btn_send_message).performClick()
        AppDriver.waitFor("no reply") { AppDriver.frames(activity, 2); "The search is great" in AppDriver.texts(messages) }
        val reply = activity.viewModel.messagesLiveData.value!!.last()
        assertEquals("The search is great", reply.message)
        assertFalse(reply.isLocal)
        assertTrue(AppDriver.texts(messages).contains(greetingText))
    }
}
