package app.brochure.overview

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import app.brochure.overview2.BrochureOverviewAdapter4
import app.di.ServiceLocator
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortFavorites
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.brochure.overview.DiscoverCustomViewType
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity
import com.sydara.sydara.v2.ui.main.MainActivity
import org.json.JSONArray
import kotlin.concurrent.thread
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import java.net.HttpURLConnection
import java.net.URL

/**
 * The brochure overview (home tab) from the launcher, against the stand-in backend (three brochures of Green Grocer,
 * Home Market and Tech Corner): sort tabs and pull-to-refresh, the options sheet, follow/unfollow a
 * retailer from its brochure row, open a brochure and its open event.
 */
@RunWith(RobolectricTestRunner::class)
// A tall screen, so that every brochure row is laid out.
@Config(instrumentedPackages = ["backend", "overviewjobs"], qualifiers = "h4000dp")
class BrochureOverviewJobsTest {

    companion object {
        private var server = ""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    @After
    fun close() = AppDriver.closeAll()

    private val companies = listOf("Green Grocer", "Home Market", "Tech Corner")

    @Test
    fun sortTabsShowTheBackendsBrochuresAndPullToRefreshLoadsThemAgain() {
        val main = startMain()
        tab(main, "Latest")
        // Newest first: shown from the 14th, 12th and 10th of December.
        waitFor { shownCompanies(main) == listOf("Green Grocer", "Tech Corner", "Home Market") }
        tab(main, "Most viewed")
        waitFor { shownCompanies(main).toSet() == companies.toSet() }
        assertTrue(shownCompanies(main).first() != "Tech Corner")
        // Tech Corner's brochure is opened elsewhere, often; a pull to refresh shows it as the most viewed.
        repeat(5) { request("POST", "/collect", """{"type":"media","action":"open","contentId":102}""") }
        pull(main)
        waitFor("the pull loaded nothing") { shownCompanies(main).first() == "Tech Corner" }
    }

    @Test
    fun theHeaderOptionsButtonOpensTheOptionsSheet() {
        val main = startMain()
        main.click("Options")
        waitFor("no options sheet") { main.supportFragmentManager.findFragmentByTag("tag_overview_followed_options") != null }
        val sheet = main.supportFragmentManager.findFragmentByTag("tag_overview_followed_options")!!.requireView()
        assertTrue(sheet.findViewById<View>(R.id.spinner_overview_filter).isShown)
        AppDriver.withText(sheet, "Done").performClick()
        waitFor("the sheet stays") { main.supportFragmentManager.findFragmentByTag("tag_overview_followed_options") == null }
    }

    @Test
    fun theHeartOfABrochureRowFollowsItsRetailerAndTappedAgainUnfollows() {
        val main = startMain()
        val before = main.findViewById<RecyclerView>(R.id.rv_brochures).adapter
        AppDriver.signIn(main, "demo", "demo1234")
        // The sign-in loads the overview anew (a new list, its rows loaded again): the heart is tapped on its row.
        waitFor("the overview not loaded anew") { main.findViewById<RecyclerView>(R.id.rv_brochures).adapter !== before && runCatching { heart(main) }.isSuccess }
        heart(main).performClick()
        // The backend keeps the follow, and the row shows it (a full heart), so that a second tap unfollows.
        waitFor { followed(10) && shadowOf(heart(main).drawable).createdFromResId == R.drawable.ic_heart_32dp }
        heart(main).performClick()
        waitFor { !followed(10) && shadowOf(heart(main).drawable).createdFromResId == R.drawable.ic_heart_outline_32dp }
    }

    @Test
    fun tappingABrochureOpensItInTheFlipToolAndSendsItsOpenEvent() {
        val main = startMain()
        row(main, "Home Market").findViewById<View>(R.id.view_ripple_discover).performClick()
        var opened: Intent? = null
        waitFor { opened = shadowOf(main).nextStartedActivity; opened != null }
        assertTrue(FlipToolActivity::class.java.isAssignableFrom(Class.forName(opened!!.component!!.className)))
        waitFor { request("GET", "/collect").contains("/101\"") }
    }

    @Test
    fun discoverGivesTheFeedbackAndTheRateUsRowEachItsOwnSlot() {
        val rows = overview(startMain()).overviewViewModel.overviewRepository.asItems((1L..30L).map { BrochureOverview(id = it) })
        assertEquals(listOf(0 to DiscoverCustomViewType.HEADER_VIEW, 9 to DiscoverCustomViewType.FEEDBACK_PROMPT_BANNER, 23 to DiscoverCustomViewType.RATE_US_BANNER),
            rows.withIndex().filter { it.value.discoverCustomView != null }.map { it.index to it.value.discoverCustomView })
    }

    /** Followed retailers whose company id differs from their publisher id (Green Grocer as company 110, publisher 10). */
    @Test
    fun theFollowingTabMatchesARetailersItemsByItsPublisherId() {
        val main = startMain()
        AppDriver.signIn(main, "anna", "anna1234")
        tab(main, "Following")
        val fragment = overview(main)
        waitFor { (fragment.adapter as? BrochureOverviewAdapter4)?.currentList?.any { it?.publisherId == 10L } == true }
        val adapter = fragment.adapter as BrochureOverviewAdapter4
        // A retailer whose brochure is shown gets no row of its own, and its row lists its newsletters.
        fragment.mainViewModel.companies.value = listOf(Company(id = 110, publisherId = 10, name = "Green Grocer"))
        FollowedBrochuresCallback(fragment, BrochureOverviewSortOrder.FOLLOWED_BROCHURES, adapter.currentList!!).invoke()
        assertEquals(emptyList<Company>(), adapter.companies)
        adapter.setBrochures(listOf(BrochureOverview(id = 1, publisherId = 10, typeId = MediaItemType.NEWSLETTER.id)))
        assertEquals(listOf(1L), adapter.newslettersOf(Company(id = 110, publisherId = 10)).map { it.id })
        // The favourites order keeps the brochures of a followed retailer.
        thread { ServiceLocator.INSTANCE.searchIndex.insertAll(listOf(Company(id = 120, publisherId = 20, isFollowed = true))) }.join()
        val source = fragment.overviewViewModel.overviewRepository.apply { sortFavorites = BrochureOverviewSortFavorites.FAVORITES }
        assertEquals(listOf(7L), source.sortItems(listOf(BrochureOverview(id = 7, publisherId = 20)), false, null).map { it.id })
    }

    /**
     * The app from its launcher, on the overview's Discover tab with the backend's brochures. The onboarding that a
     * first start opens ends as its last step ends it (RESULT_OK): till then the main screen follows the onboarding's
     * choices of companies with its start tab. Once the followed companies arrive, the start tab is chosen (once).
     */
    private fun startMain(): MainActivity {
        val main = AppDriver.startApp()
        shadowOf(main).nextStartedActivity?.let { shadowOf(main).receiveResult(it, Activity.RESULT_OK, null) }
        waitFor { main.isTabSwitchPending }
        tab(main, "Discover")
        waitFor { shownCompanies(main).toSet() == companies.toSet() }
        return main
    }

    /**
     * A finger pulls the list down from its top and lets go. The spinner then settles by a View animation, whose end
     * (View.onAnimationEnd, where the layout calls its refresh listener) Robolectric's views never reach: it is
     * called as the drawing would call it.
     */
    private fun pull(main: MainActivity) {
        val layout = main.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout_brochures)
        val t = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0))
        for (step in 1..20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, x, 10f + step * 40, 0))
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, 810f, 0))
        val circle = SwipeRefreshLayout::class.java.getDeclaredField("mCircleView").apply { isAccessible = true }.get(layout)
        View::class.java.getDeclaredMethod("onAnimationEnd").apply { isAccessible = true }.invoke(circle)
    }

    private fun overview(main: MainActivity) = FragmentManager.findFragment<BrochureOverviewFragment>(main.findViewById(R.id.rv_brochures))

    private fun tab(main: MainActivity, title: String) {
        val tabs = main.findViewById<TabLayout>(R.id.sort_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.view.performClick()
    }

    private fun rows(main: MainActivity): List<View> = main.findViewById<RecyclerView>(R.id.rv_brochures).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    // The most viewed tab numbers its rows ("1. Home Market").
    private fun shownCompanies(main: MainActivity) =
        rows(main).flatMap { texts(it) }.map { it.substringAfter(". ") }.filter { it in companies }

    /** The brochure row of [company] (the one with the brochure's heart). */
    private fun row(main: MainActivity, company: String) =
        rows(main).first { company in texts(it) && it.findViewById<View>(R.id.iv_heart_follow) != null }

    private fun heart(main: MainActivity) = row(main, "Green Grocer").findViewById<ImageView>(R.id.iv_heart_follow)

    private fun followed(publisherId: Long): Boolean {
        val all = JSONArray(request("GET", "/Publisher/GetAll"))
        return (0 until all.length()).map { all.getJSONObject(it) }.first { it.getLong("ID") == publisherId }.getBoolean("IsFollowed")
    }

    private fun request(method: String, path: String, body: String? = null): String {
        val connection = URL(server + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toByteArray()) }
        }
        return connection.inputStream.use { it.readBytes().decodeToString() }
    }
}
