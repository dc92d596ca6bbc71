package com.sydara.sydara.v2.ui.main

import account.AccountDetailsFragment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.UserAlertsAdapter
import app.alerts2.UserAlertsFragment
import app.main.MessageDialogFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.RemoteMessage
import com.sydara.sydara.R
import com.sydara.sydara.notification.MessagingService
import com.sydara.sydara.v2.ui.base.view.NonSwipeableViewPager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/**
 * The main screen's shell from the launcher, against the stand-in backend (stubs/backend): the bottom navigation and
 * the double back press that leaves, back on the search page, the drawer, the alerts badge,
 * the start message dialog.
 */
@Config(instrumentedPackages = ["backend", "shell.main"])
class MainScreenJobsTest : JobTest() {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment shown under [tag] anywhere in [manager] (the alerts page shows its sheets from nested fragments). */
    private fun fragment(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { fragment(it.childFragmentManager, tag) }

    /** The tabs switch the pager's pages (the cobringer tab, whose page is missing, hidden); back leaves on the second press. */
    @Test
    fun bottomNavigationSwitchesPagesAndBackTwiceLeaves() {
        val activity = AppDriver.startApp()
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        val pager = activity.findViewById<NonSwipeableViewPager>(R.id.view_pager)
        assertEquals(listOf("Brochures", "Lists"), texts(nav))

        nav.findViewById<View>(R.id.action_shopping_lists).performClick()
        idle()
        assertEquals(MainNavigationPage.SHOPPING_LISTS.ordinal, pager.currentItem)

        // The first press goes back to the start page with a tip; only a second one within 5 s leaves.
        activity.onBackPressed()
        idle()
        assertEquals(activity.getString(R.string.on_back_pressed_tip), ShadowToast.getTextOfLatestToast())
        assertEquals(MainNavigationPage.BROCHURES.ordinal, pager.currentItem)
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /** The toolbar's search button opens the search page; back (its field not focused) closes it again. */
    @Test
    fun backClosesTheSearchPage() {
        val activity = AppDriver.startApp()
        val search = activity.findViewById<View>(R.id.fl_search)
        activity.findViewById<View>(R.id.btn_activate_search).performClick()
        waitFor("no search page") { search.visibility == View.VISIBLE && activity.supportFragmentManager.findFragmentById(R.id.fl_search)?.view != null }
        activity.findViewById<View>(R.id.et_search_input).clearFocus()

        activity.onBackPressed()
        waitFor("back left the search page open") { search.visibility != View.VISIBLE }
        assertEquals(MainScreen.MAIN, activity.mainViewModel.screenState.value)
        assertFalse(activity.isFinishing)
    }

    /** The user icon opens the drawer with the signed-in user's items; an item acts and closes it. */
    @Test
    fun drawerOpensWithTheUsersItemsAndAnItemActs() {
        val activity = AppDriver.startApp()
        AppDriver.signIn(activity, "demo", "demo1234")
        val drawer = activity.drawerController.drawer
        activity.findViewById<View>(R.id.btn_user_icon).performClick()
        frames(activity)
        assertTrue(drawer.isDrawerOpen)
        val items = drawer.recyclerView
        waitFor { texts(items).contains("Demo User") }
        assertTrue(texts(items).containsAll(listOf("Demo User", "My account", "Sign out")))
        assertFalse(texts(items).contains("Create account"))

        AppDriver.drawerItem(activity, "My account").performClick()
        frames(activity)
        assertEquals(MainScreen.ACCOUNT_DETAILS, activity.mainViewModel.screenState.value)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fl_company_details) is AccountDetailsFragment)
        assertFalse(drawer.isDrawerOpen)
    }

    /** The drawer's "Notification settings" opens the alerts page with the push settings sheet. */
    @Test
    fun drawersNotificationSettingsOpenThePushSettings() {
        val activity = AppDriver.startApp()
        AppDriver.signIn(activity, "demo", "demo1234")
        AppDriver.drawerItem(activity, "Notification settings").performClick()
        frames(activity)
        waitFor("no push settings sheet") { fragment(activity.supportFragmentManager, "push_notifications_dialog_fragment")?.view != null }
        assertEquals(MainScreen.ALERTS, activity.mainViewModel.screenState.value)
    }

    /**
     * Signed in, the toolbar's badge shows the user's unseen alert; "mark all read" on the alerts page reads them
     * all, and the badge goes.
     */
    @Test
    fun alertsBadgeShowsUnseenAlertsUntilAllAreRead() {
        val activity = AppDriver.startApp()
        AppDriver.signIn(activity, "demo", "demo1234")
        val badge = activity.findViewById<View>(R.id.alerts_badge)
        waitFor("no badge after signing in") { badge.visibility == View.VISIBLE }

        activity.findViewById<View>(R.id.btn_alerts).performClick()
        fun alerts(manager: FragmentManager): Fragment? =
            manager.fragments.firstOrNull { it is UserAlertsFragment } ?: manager.fragments.firstNotNullOfOrNull { alerts(it.childFragmentManager) }
        waitFor("no alerts page") { alerts(activity.supportFragmentManager)?.view != null }
        val list = alerts(activity.supportFragmentManager)!!.requireView().findViewById<RecyclerView>(R.id.rv_user_alerts)
        waitFor("no alerts") { frames(activity, 2); list.childCount > 1 }
        val unseenDots = { (0 until list.childCount).mapNotNull { (list.getChildViewHolder(list.getChildAt(it)) as? UserAlertsAdapter.AlertViewHolder)?.alertSeenTag?.visibility } }
        waitFor { unseenDots().contains(View.VISIBLE) }
        // All read: the server's counter (which the badge shows from the user's details at their next refresh) and the rows.
        list.getChildAt(0).findViewById<View>(R.id.btn_mark_as_done).performClick()
        waitFor("the alerts stayed unread") { frames(activity, 2); unseenDots().isNotEmpty() && !unseenDots().contains(View.VISIBLE) }
        waitFor("the badge stayed") { badge.visibility == View.GONE }
    }

    /**
     * A start message (as Firebase hands the "message" push to the app) shows as a sheet; its button closes it,
     * and the message, answered, does not come back.
     */
    @Test
    fun startMessageShowsAsADialogThatItsButtonCloses() {
        val activity = AppDriver.startApp()
        val message = """{"headline":"Winter sale","content":"All brochures are new","button_right":"OK"}"""
        Robolectric.setupService(MessagingService::class.java)
            .onMessageReceived(RemoteMessage(bundleOf("notificationType" to "message", "message" to message)))
        waitFor("no message dialog") { activity.supportFragmentManager.findFragmentByTag("message_dialog_fragment")?.view != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("message_dialog_fragment") as MessageDialogFragment
        val view = dialog.requireView()
        assertEquals("Winter sale", view.findViewById<TextView>(R.id.tv_message_headline).text.toString())
        assertEquals("All brochures are new", view.findViewById<TextView>(R.id.tv_message_content).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.btn_message_left).visibility)

        view.findViewById<View>(R.id.btn_message_right).performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("message_dialog_fragment"))
        assertFalse(activity.isFinishing)

        // Answered, it shows on no later main screen.
        val next = AppDriver.startApp()
        frames(next)
        assertNull("the answered message came back", next.supportFragmentManager.findFragmentByTag("message_dialog_fragment"))
    }
}
