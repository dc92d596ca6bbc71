package app.brochure.overview

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import app.di.ServiceLocator
import auth.AuthService
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.splash.SplashActivity
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/**
 * The brochure overview (home tab) against the stand-in backend (stubs/backend, seeded with three brochures of
 * Green Grocer, Home Market and Tech Corner): J16 sort tabs and pull-to-refresh, J18 follow/unfollow a retailer from
 * its brochure row, J21 open a brochure and its open event.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key): the service locator is built after the backend's
// address is set.
// A tall screen, so that every brochure row is laid out.
@Config(instrumentedPackages = ["app.brochure.overview.jobs"], qualifiers = "h4000dp")
class BrochureOverviewJobsTest {

    companion object {
        private var server = ""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            backend.BackendServer.main(arrayOf(port.toString()))
            server = "http://127.0.0.1:$port"
            System.setProperty("sydara.backend", server)
        }

        @JvmStatic
        @AfterClass
        fun forgetBackend() {
            System.clearProperty("sydara.backend")
        }
    }

    private val companies = listOf("Green Grocer", "Home Market", "Tech Corner")

    @Test
    fun sortTabsShowTheBackendsBrochuresAndPullToRefreshLoadsThemAgain() {
        val main = startMain()
        shows(main, "Green Grocer", "Home Market", "Tech Corner")
        tab(main, "Latest")
        // Newest first: shown from the 14th, 12th and 10th of December.
        shows(main, "Green Grocer", "Tech Corner", "Home Market")
        tab(main, "Most viewed")
        waitFor { shownCompanies(main).toSet() == companies.toSet() }
        assertTrue(shownCompanies(main).first() != "Tech Corner")
        // Tech Corner's brochure is opened elsewhere, often; a pull to refresh shows it as the most viewed.
        repeat(5) { request("POST", "/collect", """{"type":"media","action":"open","contentId":102}""") }
        val refresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (refresh.get(main.findViewById(R.id.swipe_refresh_layout_brochures)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { shownCompanies(main).first() == "Tech Corner" }
    }

    @Test
    fun theHeartOfABrochureRowFollowsItsRetailerAndTappedAgainUnfollows() {
        // Signed in as the user that the backend's answers without a token are for (the start signs in a guest).
        (ServiceLocator.userStoreProvider.value as AuthService).login("demo", "demo1234").blockingGet()
        val main = startMain()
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

    /**
     * The launcher's start as AppStartTest follows it, up to the main screen with the overview loaded; once the
     * start's steps have run in this sandbox (the locator keeps them), the launcher intent opens the main screen.
     */
    private fun startMain(): Activity {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        if (!ServiceLocator.getAppLoader().ready) {
            val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
            waitFor { shadowOf(splash).nextStartedActivity?.also { intent = it } != null }
        }
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The tab shown first depends on what is followed (an earlier test may have followed one): open Discover.
        waitFor { rows(main).isNotEmpty() }
        tab(main, "Discover")
        waitFor { shownCompanies(main).isNotEmpty() }
        return main
    }

    private fun heart(main: Activity) = row(main, "Green Grocer").findViewById<ImageView>(R.id.iv_heart_follow)

    private fun shows(main: Activity, vararg companies: String) {
        waitFor(false) { shownCompanies(main) == companies.toList() }
        assertEquals(rows(main).map { texts(it) }.toString(), companies.toList(), shownCompanies(main))
    }

    private fun waitFor(check: Boolean = true, condition: () -> Boolean) {
        for (wait in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(100)
        }
        if (check) assertTrue("not reached", condition())
    }

    private fun tab(main: Activity, title: String) {
        val tabs = main.findViewById<TabLayout>(R.id.sort_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
    }

    private fun rows(main: Activity): List<View> = main.findViewById<RecyclerView>(R.id.rv_brochures).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    // The most viewed tab numbers its rows ("1. Home Market").
    private fun shownCompanies(main: Activity) = rows(main).flatMap { texts(it) }.map { it.substringAfter(". ") }.filter { it in companies }

    private fun row(main: Activity, company: String) = rows(main).first { company in texts(it) }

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
