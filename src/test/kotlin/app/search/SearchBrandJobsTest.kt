package app.search

import android.view.View
import android.widget.ImageView
import app.search3.BrandSearchResultsFragment
import com.sydara.sydara.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor

/** J38: after the clear button, a brand suggestion picked opens the brand's results page with its banner and logo; before it, the results header's heart follows the picked product's company. */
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
}
