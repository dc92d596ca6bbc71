package app.search

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import app.common.Resource
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration

/**
 * The search screen (SearchFragment) against the stand-in backend (stubs/backend): J33 typed query -> suggestions ->
 * results and the counter; J36 the all/favorites filter.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key): the service locator is built after the backend's
// address is set.
@Config(instrumentedPackages = ["search2"])
class SearchJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            val port = ServerSocket(0).use { it.localPort }
            backend.BackendServer.main(arrayOf(port.toString()))
            System.setProperty("sydara.backend", "http://127.0.0.1:$port")
        }

        @JvmStatic
        @AfterClass
        fun forgetBackend() {
            System.clearProperty("sydara.backend")
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The requests run on the app's io threads and come back to the main looper: wait for [what]. */
    private fun waitFor(what: () -> Boolean) {
        for (i in 1..50) {
            idle(100)
            if (what()) return
            Thread.sleep(50)
        }
    }

    private fun texts(view: View): List<String> = when {
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Types "apples" into the search screen, as a user does, and picks the suggestion that the backend offers. */
    private fun searchApples(): Pair<AppCompatActivity, SearchFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SearchFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val input = fragment.requireView().findViewById<EditText>(R.id.et_search_input)
        input.requestFocus()
        input.setText("apples")
        waitFor { (fragment.searchViewModel.suggestions.value as? Resource.Success)?.value?.isNotEmpty() == true }
        val suggestions = fragment.requireView().findViewById<RecyclerView>(R.id.rv_search)
        suggestions.measure(0, 0)
        suggestions.layout(0, 0, 1000, 2000)
        val apples = fragment.searchAdapter.items.indexOfFirst { (it as? SearchSuggestionAdapter.SuggestionItem)?.model?.title == "Apples" }
        suggestions.findViewHolderForAdapterPosition(apples)!!.itemView.performClick()
        waitFor { fragment.searchResultsAdapter.itemCount > 0 }
        return activity to fragment
    }

    @Test
    fun aTypedQueryOffersSuggestionsWhosePickShowsItsResultsAndTheCounter() {
        val (activity, fragment) = searchApples()
        assertEquals(1, fragment.searchResultsAdapter.itemCount)
        // The counter counts down to its threshold, then stays there.
        idle(10_000)
        val counter = fragment.requireView().findViewById<TextView>(R.id.tv_search_counter)
        assertTrue(counter.text.startsWith(activity.getString(R.string.search_counter, fragment.thresholdMillis, "Apples", "")))
    }

    @Test
    fun theFavoritesFilterKeepsOnlyResultsOfFollowedCompanies() {
        val (_, fragment) = searchApples()
        val noFavorites = fragment.requireView().findViewById<View>(R.id.cl_filter_no_results)
        fun pick(button: Int) {
            fragment.requireView().findViewById<View>(R.id.tv_filter).performClick()
            idle(100)
            val dialog = fragment.childFragmentManager.findFragmentByTag(app.search.Config.TAG_FILTER_DIALOG)!!
            dialog.requireView().findViewById<RadioButton>(button).performClick()
            idle(100)
        }
        assertEquals(View.GONE, noFavorites.visibility)
        // Green Grocer, whose apples these are, is not followed: the screen says so (and still lists all results).
        pick(R.id.btn_filter_favorites)
        assertEquals(View.VISIBLE, noFavorites.visibility)
        pick(R.id.btn_filter_all)
        assertEquals(1, fragment.searchResultsAdapter.itemCount)
    }
}
