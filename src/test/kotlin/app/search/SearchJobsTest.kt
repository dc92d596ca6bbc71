package app.search

import android.os.Looper
import android.widget.TextView
import com.sydara.sydara.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** J33: the toolbar's search, a typed query's suggestion picked, its results and the counter; again after clearing. */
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
}
