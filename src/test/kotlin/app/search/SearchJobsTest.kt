package app.search

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.company2.CompanyDetailsFragment
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testsupport.AppDriver.frames
import testsupport.AppDriver.waitFor
import java.time.Duration

/**
 * The toolbar's search, a typed query's suggestion picked, its results and the counter; again after clearing.
 * A result's retailer name, logo and location line each open the retailer's page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "jobs.search"])
class SearchJobsTest : SearchScreen() {

    @Test
    fun aTypedQueryOffersSuggestionsWhosePickShowsItsResultsAndTheCounterAlsoAfterClearing() {
        openSearch()
        search("apples", "Apples")
        row(R.id.rv_search_results, "Red apples, 1 kg")
        // The counter counts down to its threshold, then stays there.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        val counter = (view(R.id.tv_search_counter) as TextView).text
        assertTrue(counter.startsWith(main.getString(R.string.search_counter, search.thresholdMillis, "Apples", "")))
        view(R.id.btn_clear_search).performClick()
        search("apples", "Apples")
        row(R.id.rv_search_results, "Red apples, 1 kg")
    }

    /** Apples' result names Green Grocer; its name, logo and location line each open its page, with its name and tabs. */
    @Test
    fun aResultsRetailerOpensTheRetailersPage() {
        openSearch()
        search("apples", "Apples")
        for (id in listOf(R.id.tv_search_result_retailer_name, R.id.iv_search_result_logo, R.id.tv_search_result_location)) {
            row(R.id.rv_search_results, "Red apples, 1 kg").findViewById<View>(id).performClick()
            waitFor("no Green Grocer page") {
                frames(main, 5)
                page()?.findViewById<TextView>(R.id.tv_company_name)?.text == "Green Grocer" && page()!!.findViewById<TabLayout>(R.id.company_detail_tabs).tabCount > 0
            }
            main.onBackPressed()
            waitFor("the page stays") { frames(main, 5); page() == null }
        }
    }

    private fun page() = (main.supportFragmentManager.findFragmentById(R.id.fl_company_details) as? CompanyDetailsFragment)?.view
}
