package app.ui.account

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click

/** J83 from the main screen as the app starts, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "friendsjob"])
class FriendsJobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    /** J83: My account's friends tab lists anna (the seed's friend of demo); her row's delete removes her. */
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

        row.findViewById<View>(R.id.btn_delete_friend).performClick()
        AppDriver.waitFor("anna still listed") { list.adapter!!.itemCount == 1 }
    }
}
