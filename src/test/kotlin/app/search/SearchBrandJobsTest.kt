package app.search

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.company2.CompanyDetailsFragment
import app.search3.BrandSearchResultsFragment
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppDriver.frames
import testsupport.AppDriver.pull
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/**
 * After the clear button, a brand suggestion picked opens the brand's results page with its banner and logo; before it, the results header's heart follows the picked product's company.
 * A retailer suggestion opens the retailer's page, also one that the app has not stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "jobs.searchbrand"])
class SearchBrandJobsTest : SearchScreen() {

    @Test
    fun aBrandPickedAfterClearingOpensTheBrandsResults() {
        openSearch()
        search("apples", "Apples")
        row(R.id.rv_search_results, "Red apples, 1 kg")
        // The results header's heart follows the company that the picked suggestion stands for.
        view(R.id.btn_search_follow).performClick()
        waitFor("not followed: ${followed()}") { followed() == listOf("Green Grocer") }
        view(R.id.btn_clear_search).performClick()
        search("orchard", "Orchard Farm")
        waitFor("no brand page") { main.supportFragmentManager.findFragmentById(R.id.fl_companies) is BrandSearchResultsFragment }
        val brand = main.supportFragmentManager.findFragmentById(R.id.fl_companies)!!.requireView()
        waitFor("no results in ${texts(brand)}") { frames(main, 5); "Red apples, 1 kg" in texts(brand) }
        // The brand's header: its banner, then its logo loaded (the banner's spinner goes with the logo).
        val spinner = brand.findViewById<View>(R.id.pb_loading_company_banner)
        val logo = brand.findViewById<ImageView>(R.id.iv_product_logo)
        waitFor("the brand's banner still loading") { frames(main, 5); spinner.visibility == View.GONE && logo.drawable != null }
    }

    /**
     * A retailer added at the backend after the app loaded its companies, picked among the suggestions while
     * another company's page is open, shows its own name, followers and Follow button; a pull keeps it.
     */
    @Test
    fun aRetailerNotYetStoredOpensAsItselfFromTheSearch() {
        openSearch()
        search("green", "Green Grocer")
        waitFor("Green Grocer's page not shown") { frames(main, 5); page()?.text(R.id.tv_company_name) == "Green Grocer" }
        // A test-only step: the backend gains a retailer that the app has not stored.
        backend.BackendServer.runningState.companies += mutableMapOf<String, Any>("ID" to 14L, "PublisherID" to 14L, "Name" to "Bio Laden",
            "CompanyTypeID" to 1L, "IsActive" to true, "Priority" to 5L, "LogoPath" to "$server/img/bio-laden.png", "BannerPath" to "$server/img/bio-laden-banner.png")
        val greenGrocer = page()
        main.findViewById<View>(R.id.btn_activate_search).performClick()
        waitFor("no new search") { (main.supportFragmentManager.findFragmentById(R.id.fl_search) as? SearchFragment)?.let { it !== search && it.view != null } == true }
        search = main.supportFragmentManager.findFragmentById(R.id.fl_search) as SearchFragment
        search("bio", "Bio Laden")
        waitFor("not Bio Laden's page") {
            frames(main, 5); page() !== greenGrocer && page()!!.text(R.id.tv_company_name) == "Bio Laden" && page()!!.text(R.id.tv_company_followers_count) == "Followers: 0"
        }
        val view = page()!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_follow).visibility)
        // anna follows it meanwhile; a pull on the page brings her count and keeps the page's company.
        backend.BackendServer.runningState.followed.getOrPut(2L) { HashSet() } += 14L
        val swipe = view.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        pull(swipe)
        waitFor("not Bio Laden's page after the pull") { frames(main, 5); page()!!.text(R.id.tv_company_name) == "Bio Laden" && page()!!.text(R.id.tv_company_followers_count) == "Followers: 1" }
    }

    private fun page() = main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as? CompanyDetailsFragment

    private fun CompanyDetailsFragment.text(id: Int) = view?.findViewById<TextView>(id)?.text?.toString()
}
