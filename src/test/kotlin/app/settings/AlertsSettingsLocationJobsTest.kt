package app.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.UserAlertsAdapter
import app.alerts2.UserAlertsFragment
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * From the main screen, signed in against the stand-in backend (stubs/backend): the user's alerts, the push frequency from the alerts page and the set-location dialog.
 */
@Config(instrumentedPackages = ["backend", "shell.alerts"])
class AlertsSettingsLocationJobsTest : JobTest() {

    private fun signedIn(): MainActivity = AppDriver.startApp().also { AppDriver.signIn(it, "demo", "demo1234") }

    private fun fragment(manager: FragmentManager, tag: String): Fragment? =
        manager.findFragmentByTag(tag) ?: manager.fragments.firstNotNullOfOrNull { fragment(it.childFragmentManager, tag) }

    private fun <T : Fragment> fragment(manager: FragmentManager, type: Class<T>): T? =
        manager.fragments.firstNotNullOfOrNull { type.cast(it.takeIf(type::isInstance)) ?: fragment(it.childFragmentManager, type) }

    /** The alerts page, opened with the toolbar's alerts button; its list laid out. */
    private fun alertsPage(main: MainActivity): RecyclerView {
        main.findViewById<View>(R.id.btn_alerts).performClick()
        waitFor("no alerts page") { fragment(main.supportFragmentManager, UserAlertsFragment::class.java)?.view != null }
        val list = fragment(main.supportFragmentManager, UserAlertsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_user_alerts)
        waitFor("no alerts") { frames(main, 2); list.childCount > 1 }
        return list
    }

    private fun alertRows(list: RecyclerView) =
        (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? UserAlertsAdapter.AlertViewHolder }

    /** The alerts page lists the server's alerts, the newer one unseen; opening it marks it seen. */
    @Test
    fun alertsListTheServersAlertsAndOpeningTheUnseenOneMarksItSeen() {
        val main = signedIn()
        val list = alertsPage(main)
        val unseenDots = { alertRows(list).map { it.alertSeenTag.visibility == View.VISIBLE } }
        // the demo user's two alerts (stubs/backend/seed.json), the newer one unseen
        waitFor { unseenDots() == listOf(true, false) }
        assertEquals("Fresh apples are in!", alertRows(list)[0].descriptionView.text.toString())

        // the row's card, laid out with what it shows, is tapped
        val card = alertRows(list)[0].itemView.findViewById<View>(R.id.cv_alert_brochure_container)
        assertTrue("the alert's card has no height", card.height > 0)
        card.performClick()
        // stored seen once the server took it (Room is read off the main thread)
        val alerts = fragment(main.supportFragmentManager, UserAlertsFragment::class.java)!!.userAlertViewModel.alertDao
        waitFor("the opened alert stayed unseen") { Executors.newSingleThreadExecutor().submit(Callable { alerts.unseenCount }).get() == 0 }
    }

    /** The alerts page's settings button opens the push frequency sheet; Daily, then Always, is saved for the user. */
    @Test
    fun thePushFrequencyChosenOnTheAlertsPageIsSaved() {
        val main = signedIn()
        val list = alertsPage(main)
        list.getChildAt(0).findViewById<View>(R.id.btn_notifications_settings).performClick()
        val tag = "push_notifications_dialog_fragment"
        waitFor("no push settings sheet") { fragment(main.supportFragmentManager, tag)?.view != null }
        val sheet = fragment(main.supportFragmentManager, tag)!!.requireView()
        AppDriver.withText(sheet, "Daily").performClick()
        AppDriver.withText(sheet, "Always").performClick()
        AppDriver.withText(sheet, "Done").performClick()
        waitFor("not saved") { main.mainViewModel.userDetails.value?.preferences?.pushNotificationPreference?.name == "ALWAYS" }
    }

    /** The toolbar's location opens the dialog: a predefined place, then (opened again) a searched one, become the user's location. */
    @Test
    fun aChosenPlaceBecomesTheUsersLocationAndTheDialogOpensAgain() {
        val main = signedIn()
        val tag = "location_dialog_fragment"
        main.findViewById<View>(R.id.tv_location).performClick()
        waitFor("no location dialog") { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        var view = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        val places = view.findViewById<RecyclerView>(R.id.rv_predefined_locations)
        // the dialog's window is not laid out under Robolectric
        waitFor("no predefined places") { places.measure(0, 0); places.layout(0, 0, 1000, 1000); places.childCount > 0 }
        assertEquals(listOf("Berlin", "Hamburg", "Munich"), texts(places))
        AppDriver.withText(places, "Munich").performClick()
        waitFor("the dialog stayed") { main.supportFragmentManager.findFragmentByTag(tag) == null }
        waitFor("not the user's location") { main.mainViewModel.userDetails.value?.lastLocation?.locationName == "Munich" }

        main.findViewById<View>(R.id.tv_location).performClick()
        waitFor("no location dialog") { main.supportFragmentManager.findFragmentByTag(tag)?.view != null }
        frames(main)
        view = main.supportFragmentManager.findFragmentByTag(tag)!!.requireView()
        view.findViewById<EditText>(R.id.et_search_location).setText("Hamb")
        val results = view.findViewById<RecyclerView>(R.id.rv_search_locations)
        waitFor("no search results") { results.adapter?.itemCount == 1 }
        results.measure(0, 0)
        results.layout(0, 0, 1000, 1000)
        results.getChildAt(0).findViewById<TextView>(R.id.tv_content).performClick()
        waitFor("the dialog stayed") { main.supportFragmentManager.findFragmentByTag(tag) == null }
        waitFor("not the user's location") { main.mainViewModel.userDetails.value?.lastLocation?.locationName == "Hamburg" }
        assertTrue(main.findViewById<TextView>(R.id.tv_location).text.contains("Hamburg"))
    }
}
