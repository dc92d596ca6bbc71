package app.company2

import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.ServiceLocator
import app.notifications.CompanyNotificationsDialog
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting
import com.sydara.sydara.v2.ui.main.MainActivity
import companynews.CompanyNewsFragment
import company.brochure.CompanyBrochureFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click

/** The company details tabs, the company media and the per-company notification setting, from the drawer, against stubs/backend. */
@Config(instrumentedPackages = ["backend", "companydetails"])
class CompanyDetailsNotificationsJobsTest : JobTest() {

    private lateinit var main: MainActivity

    /** The drawer's "Top companies", signed in as demo. */
    private fun openCompanies() {
        main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main)
        main.click("Top companies")
        AppDriver.waitFor("no companies") { main.findViewById<RecyclerView>(R.id.rv_companies).let { it.childCount >= 3 } }
    }

    private val details get() = main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as CompanyDetailsFragment
    private val content get() = details.childFragmentManager.findFragmentById(R.id.fl_content)

    /** A company opened from the list, its tab [title] chosen: the tab's content, once it shows [text]. */
    private fun openCompanyTab(company: String, title: String, text: String): View {
        row(company)!!.performClick()
        AppDriver.waitFor("$company not shown") { (main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as? CompanyDetailsFragment)?.view != null }
        val tabs = details.requireView().findViewById<TabLayout>(R.id.company_detail_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        AppDriver.waitFor("no \"$text\" in $title") { content?.view?.let { text in AppDriver.texts(it) } == true }
        return content!!.requireView()
    }

    private val list get() = main.findViewById<RecyclerView>(R.id.rv_companies)
    private fun row(name: String) = (0 until list.childCount).map { list.getChildAt(it) }
        .firstOrNull { it.findViewById<TextView>(R.id.tv_company_name)?.text == name }

    private fun follow(name: String) {
        row(name)!!.findViewById<View>(R.id.btn_follow).performClick()
        AppDriver.waitFor("$name not followed") { row(name)!!.findViewById<View>(R.id.btn_unfollow).isShown }
    }

    /**
     * A company opened from the list shows its name, its logo, the user's place, its followers (after a pull as the
     * backend counts them) and its tabs; a tab shows its content.
     */
    @Test
    fun companyDetailsShowTheCompanyAndSwitchContentWithTheTabs() {
        openCompanies()
        follow("Tech Corner")
        openCompanyTab("Tech Corner", "Newsletter", "No Newsletter from Tech Corner right now")
        assertTrue(content is CompanyNewsFragment)
        val view = details.requireView()
        AppDriver.waitFor("no name") { view.findViewById<TextView>(R.id.tv_company_name).text == "Tech Corner" }
        assertEquals("Near Location: 10115 Berlin", view.findViewById<TextView>(R.id.tv_company_tag).text.toString())
        assertTrue("no logo", view.findViewById<ImageView>(R.id.iv_company_logo).drawable != null)
        // A pull on the page: its followers as the backend counts them, anna's and demo's.
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        AppDriver.pull(swipe)
        val followers = view.findViewById<TextView>(R.id.tv_company_followers_count)
        AppDriver.waitFor("the count of before: ${followers.text}") { followers.text.toString() == "Followers: 2" }
        assertTrue(view.findViewById<View>(R.id.btn_unfollow).isShown)
        val tabs = view.findViewById<TabLayout>(R.id.company_detail_tabs)
        assertEquals(listOf("Brochures", "Newsletter", "Stores"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
    }

    /**
     * The company's brochures (newest first) show in its Brochures tab, a current one as valid; the tab stays selected.
     * Its Newsletter tab shows its current newsletter (a large row) as valid, with no "Expired".
     */
    @Test
    fun theBrochuresTabListsTheCompanysBrochures() {
        openCompanies()
        val view = openCompanyTab("Green Grocer", "Brochures", "Fruit and vegetables.")
        AppDriver.frames(main, 60)
        val texts = AppDriver.texts(view) // the brochure is valid from 14 to 31 December (stubs/backend/seed.json)
        assertTrue("not shown as valid: $texts", "Expired" !in texts && texts.any { it.startsWith("Valid ") && "null" !in it })
        assertTrue(content is CompanyBrochureFragment)
        val tabs = details.requireView().findViewById<TabLayout>(R.id.company_detail_tabs)
        assertEquals(0, tabs.selectedTabPosition)

        // A test-only step: the backend gains a newsletter of Green Grocer, valid as its brochure (the seed holds none).
        val state = backend.BackendServer.runningState
        state.brochures += HashMap(state.brochures.first { backend.BackendState.num(it, "Id") == 100L })
            .apply { put("Id", 103L); put("ItemTypeID", 4L); put("HeadLine", "Winter apples are in"); remove("Page") }
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Newsletter" }.select()
        AppDriver.waitFor("no newsletter") { (content as? CompanyNewsFragment)?.view?.let { v -> AppDriver.texts(v).any { it.startsWith("Valid ") } } == true }
        AppDriver.frames(main, 60)
        val news = AppDriver.texts(content!!.requireView())
        assertTrue("not shown as valid: $news", "Expired" !in news)
    }

    /** A followed company's menu in the list opens its notification setting, which is saved for its publisher. */
    @Test
    fun aCompanysNotificationSettingChosenInItsDialogIsSavedForItsPublisher() {
        openCompanies()
        follow("Home Market")
        val tabs = main.findViewById<TabLayout>(R.id.company_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == "Following" }.select()
        AppDriver.waitFor("not in Following") { row("Home Market")?.findViewById<View>(R.id.btn_company_menu)?.isShown == true }

        row("Home Market")!!.findViewById<View>(R.id.btn_company_menu).performClick()
        AppDriver.waitFor("no dialog") { main.supportFragmentManager.findFragmentByTag("company_notifications_dialog_fragment")?.view != null }
        val view = (main.supportFragmentManager.findFragmentByTag("company_notifications_dialog_fragment") as CompanyNotificationsDialog).requireView()
        AppDriver.waitFor("no company name") { view.findViewById<TextView>(R.id.tv_company_name).text == "Home Market" }
        view.findViewById<RadioGroup>(R.id.radio_group_push_notifications).check(R.id.btn_only_offers)
        view.findViewById<View>(R.id.btn_done).performClick()
        val stored = { ServiceLocator.INSTANCE.secureStore.userDetails.blockingFirst().preferences?.publisherBasedNotificationPreference?.get("11") }
        AppDriver.waitFor("not saved") { runOffMain(stored) == CompanyNotificationsSetting.ONLY_OFFERS.apiType }
    }

    /** Blocking reads stay off the main thread, which is the test's thread under Robolectric. */
    private fun <T> runOffMain(read: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(read).get()
}
