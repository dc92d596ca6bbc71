package com.sydara.sydara.v2.ui.chat

import android.content.Intent
import android.view.View
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest

/** A chat follows who is signed in, against the stand-in backend (stubs/backend). */
@Config(instrumentedPackages = ["backend", "chatuser"])
class ChatUserJobTest : JobTest() {

    /**
     * A guest's chat with anna (opened as a chat row opens it) asks for the guest's name; ada signs in on the main
     * screen (the sign-in stores her session on its io thread): the chat shows her as its user and asks no more.
     */
    @Test
    fun anOpenChatShowsTheUserWhoSignsIn() {
        val main = AppDriver.startApp()
        val toAnna = Intent(main, ChatActivity::class.java).putExtra("chat_id", "").putExtra("target_user_id", "2")
        val chat = Robolectric.buildActivity(ChatActivity::class.java, toAnna).setup().get()
        AppDriver.frames(chat)
        assertEquals(View.VISIBLE, chat.findViewById<View>(R.id.et_nickname).visibility)

        AppDriver.signIn(main, "ada", "ada12345")
        AppDriver.waitFor("the chat's user is not ada") { AppDriver.frames(chat, 2); "Ada Admin" in AppDriver.texts(chat.findViewById(R.id.tv_user_name)) }
        assertEquals(View.GONE, chat.findViewById<View>(R.id.et_nickname).visibility)
    }
}
