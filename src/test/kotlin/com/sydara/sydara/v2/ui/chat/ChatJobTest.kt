package com.sydara.sydara.v2.ui.chat

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click

/**
 * A chat between two users against the stand-in backend (stubs/backend) and the Realtime Database stand-in (one tree in this sandbox, so
 * demo's and anna's sessions meet in it).
 */
@Config(instrumentedPackages = ["backend", "chatjob"])
class ChatJobTest : JobTest() {

    /** The alerts page's Chats tab: its rows. */
    private fun chats(main: MainActivity): RecyclerView {
        main.drawerController.drawer.closeDrawer()
        main.findViewById<View>(R.id.btn_alerts).performClick()
        AppDriver.frames(main)
        main.click("Chats")
        return main.findViewById(R.id.rv_chats)
    }

    private fun ChatActivity.send(text: String) {
        findViewById<EditText>(R.id.et_new_message).setText(text)
        findViewById<View>(R.id.btn_send_message).performClick()
        AppDriver.waitFor("\"$text\" not listed") { AppDriver.frames(this, 2); text in AppDriver.texts(findViewById(R.id.rv_feedback_messages)) }
    }

    /**
     * demo writes to anna (a chat opened with her as its target, as a chat row opens it); the chat and its
     * message reach anna's chat list with one unread message; her row opens the chat, which shows demo's message
     * and takes her answer; the row's unread count is gone. A chat left open across a sign-in still follows its partner.
     */
    @Test
    fun demoAndAnnaWriteToEachOther() {
        // The device's push token as Firebase Messaging keeps it (the host has no Play services to fetch one).
        RuntimeEnvironment.getApplication().getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|100000000000|*", """{"token":"device-token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
            .commit()
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        val toAnna = Intent(main, ChatActivity::class.java).putExtra("chat_id", "").putExtra("target_user_id", "2")
        Robolectric.buildActivity(ChatActivity::class.java, toAnna).setup().apply {
            // The chat shows its user under his chat name.
            AppDriver.waitFor("no user name") { "Demo User" in AppDriver.texts(get().findViewById(R.id.tv_user_name)) }
            get().send("Hi Anna")
            pause().stop().destroy()
        }
        val demoChats = chats(main)
        AppDriver.waitFor("demo's chat not listed") { AppDriver.frames(main, 2); "Hi Anna" in AppDriver.texts(demoChats) }
        main.onBackPressed()
        AppDriver.frames(main)
        signOut(main)

        AppDriver.signIn(main, "anna", "anna1234")
        val annaChats = chats(main)
        AppDriver.waitFor("anna's chat not listed") { AppDriver.frames(main, 2); "Hi Anna" in AppDriver.texts(annaChats) }
        val row = AppDriver.withText(annaChats, "Hi Anna").parent as View
        assertTrue("Demo User" in AppDriver.texts(row))
        assertEquals("1", row.findViewById<TextView>(R.id.tv_chat_unread_count).text.toString())
        main.click("Hi Anna")
        val chat = AppDriver.opened(main, ChatActivity::class.java)
        AppDriver.waitFor("demo's message not shown") { AppDriver.frames(chat, 2); "Hi Anna" in AppDriver.texts(chat.window.decorView) }
        chat.send("Hi Demo")
        // Read: the row's count is gone.
        AppDriver.waitFor("unread count not cleared") {
            AppDriver.frames(main, 2)
            AppDriver.withText(annaChats, "Hi Demo").parent.let { (it as View).findViewById<View>(R.id.tv_chat_unread_count).visibility != View.VISIBLE }
        }

        // A chat left open across a sign-in follows its partner: anna's new chat to demo stays open while she signs out
        // and demo signs in here (his chat user written); his chat name, changed on his other device, reaches it.
        val toDemo = Robolectric.buildActivity(ChatActivity::class.java, Intent(main, ChatActivity::class.java).putExtra("chat_id", "").putExtra("target_user_id", "1")).setup()
        AppDriver.waitFor("no partner") { "Demo User" in AppDriver.texts(toDemo.get().findViewById(R.id.tv_chat_name)) }
        signOut(main)
        AppDriver.signIn(main, "demo", "demo1234")
        toDemo.get().viewModel.userInteractor.chatUserInfoRepository.firebaseDb.getReference("u").child("1").child("nn").setValue("Dora Demo")
        AppDriver.waitFor("the open chat lost its partner") { "Dora Demo" in AppDriver.texts(toDemo.get().findViewById(R.id.tv_chat_name)) }
        toDemo.pause().stop().destroy()
    }

    private fun signOut(main: MainActivity) {
        AppDriver.drawerItem(main, "Sign out").performClick()
        AppDriver.waitFor("still signed in") { main.findViewById<View>(R.id.btn_log_in).visibility == View.VISIBLE }
        main.drawerController.drawer.closeDrawer()
        AppDriver.frames(main)
    }
}
