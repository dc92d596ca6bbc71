package app.ui.account

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import app.sharing.Sharing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click

/** The account's friends from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@Config(instrumentedPackages = ["backend", "friendsjob", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class FriendsJobTest : JobTest() {

    /** My account's friends tab lists anna (the seed's friend of demo) by her name and user name; her row's Options shows its delete, which removes her. */
    @Test
    fun friendsAreListedAndRemoved() {
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_change_name) != null }
        main.click("My friends")
        val list = main.findViewById<RecyclerView>(R.id.rv_all_friends)
        // The header, then anna and her divider.
        AppDriver.waitFor("no friends listed") { AppDriver.frames(main, 2); list.adapter?.itemCount == 3 }
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Anna Berg", row.findViewById<TextView>(R.id.tv_friend_name).text.toString())
        // Her second line: the user name that a signed-in user shows (her role comes with the friends list).
        assertEquals("anna", row.findViewById<TextView>(R.id.tv_friend_username).text.toString())

        row.findViewById<View>(R.id.btn_options_friend).performClick()
        val delete = { list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btn_delete_friend) }
        AppDriver.waitFor("no delete after Options") { AppDriver.frames(main, 2); delete().visibility == View.VISIBLE }
        delete().performClick()
        AppDriver.waitFor("anna still listed") { list.adapter!!.itemCount == 1 }
        assertFalse("anna still demo's friend at the backend", "1:2" in backend.BackendServer.runningState.friends)
    }

    /**
     * The friends tab's add button opens the sheet with demo's friend link as a QR code (no dialog pops up on its
     * own), and its "Share link" opens the chooser with the short link (the sheet's two streams were swapped).
     */
    @Test
    fun theAddFriendSheetShowsAndSharesTheFriendLink() {
        val main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor { main.findViewById<View>(R.id.btn_change_name) != null }
        main.click("My friends")
        while (shadowOf(main).nextStartedActivity != null) Unit // (the onboarding of the first start, left unopened)
        val list = main.findViewById<RecyclerView>(R.id.rv_all_friends)
        AppDriver.waitFor("no friends header") { AppDriver.frames(main, 2); list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_friend_header_add).performClick()
        AppDriver.waitFor("no add-friend sheet") { AppDriver.fragment(main, "add_friend_options_dialog_fragment")?.view != null }
        val sheet = AppDriver.fragment(main, "add_friend_options_dialog_fragment")!!.requireView()
        val qr = sheet.findViewById<ImageView>(R.id.iv_share_qr)
        AppDriver.waitFor("no QR code in the sheet") { qr.visibility == View.VISIBLE && qr.drawable != null }
        assertTrue(Sharing.linksAsked.last().getQueryParameter("link")!!.startsWith("https://www.shop.example/applink?actionType=FriendRequest&shareToken="))
        assertNull("a QR dialog popped up", AppDriver.fragment(main, "shopping_share_link_qr"))
        assertNull("something was shared unasked", shadowOf(main).nextStartedActivity)
        Sharing.tap(AppDriver.withText(sheet, "Share link"))
        AppDriver.waitFor("nothing shared") { shadowOf(main).nextStartedActivity?.also { chooser ->
            val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals("https://link.shop.example/s${Sharing.linksAsked.size}", shared.getStringExtra(Intent.EXTRA_TEXT))
        } != null }
    }
}
