package app.search

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.sydara.sydara.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.AppDriver.frames
import testsupport.AppDriver.waitFor

/** The search results' all/favourites filter, favourites being the retailers followed. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "jobs.searchfilter"])
class SearchFilterJobsTest : SearchScreen() {

    @Test
    fun theFavouritesFilterKeepsTheResultsOfFollowedRetailersOnly() {
        openSearch()
        // Green Grocer followed with the heart of the retailer that "green" finds, Home Market not.
        view(R.id.et_search_input).requestFocus()
        (view(R.id.et_search_input) as EditText).setText("green")
        row(R.id.rv_search, "Companies")
        row(R.id.rv_search, "Green Grocer").findViewById<View>(R.id.btn_heart_follow).performClick()
        waitFor { followed() == listOf("Green Grocer") }
        search("apples", "Apples")
        row(R.id.rv_search_results, "Red apples, 1 kg")
        view(R.id.tv_filter).performClick()
        frames(main)
        search.childFragmentManager.findFragmentByTag(app.search.Config.TAG_FILTER_DIALOG)!!.requireView()
            .findViewById<RadioButton>(R.id.btn_filter_favorites).performClick()
        frames(main)
        assertEquals("Favourites", (view(R.id.tv_filter) as TextView).text.toString())
        row(R.id.rv_search_results, "Red apples, 1 kg")
        assertEquals(View.GONE, view(R.id.cl_filter_no_results).visibility)
        // Home Market's blanket is not among the favourites: the screen says so.
        search("wool", "Wool blanket")
        waitFor { frames(main, 5); view(R.id.cl_filter_no_results).isShown }
        // Its "more" text opens the description, a second tap closes it again.
        view(R.id.tv_filter_more_no_results_text).performClick()
        assertEquals(View.VISIBLE, view(R.id.tv_filter_more_no_results_description).visibility)
        view(R.id.tv_filter_more_no_results_text).performClick()
        assertEquals(View.GONE, view(R.id.tv_filter_more_no_results_description).visibility)
    }
}
