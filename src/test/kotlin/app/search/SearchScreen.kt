package app.search

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import org.json.JSONArray
import org.junit.AfterClass
import org.junit.BeforeClass
import testsupport.AppDriver
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.withText
import java.net.URL

/**
 * The search job tests' steps: the app started with the stand-in backend, signed in as demo, the toolbar's search
 * opened (SearchFragment), a query typed and a suggestion tapped. Each test class takes a sandbox of its own.
 */
abstract class SearchScreen {

    companion object {
        lateinit var server: String

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    lateinit var main: MainActivity
    lateinit var search: SearchFragment

    fun view(id: Int): View = search.requireView().findViewById(id)

    fun openSearch() {
        AppDriver.online()
        main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.btn_activate_search).performClick()
        waitFor { main.supportFragmentManager.findFragmentById(R.id.fl_search) != null }
        search = main.supportFragmentManager.findFragmentById(R.id.fl_search) as SearchFragment
    }

    /** The shown row of the list [list] that shows [text] (time runs on meanwhile: typing waits 500 ms). */
    fun row(list: Int, text: String): View {
        val rows = view(list) as RecyclerView
        waitFor("no \"$text\" in ${texts(rows)}") { frames(main, 5); rows.isShown && text in texts(rows) }
        var row = withText(rows, text)
        while (row.parent !== rows) row = row.parent as View
        return row
    }

    /** Types [query] and taps the suggestion [pick]. */
    fun search(query: String, pick: String) {
        view(R.id.et_search_input).requestFocus()
        (view(R.id.et_search_input) as EditText).setText(query)
        row(R.id.rv_search, pick).performClick()
    }

    /** The retailers that the backend has demo following. */
    fun followed(): List<String> = JSONArray(URL("$server/Publisher/GetAll").readText()).let { all ->
        (0 until all.length()).map { all.getJSONObject(it) }.filter { it.getBoolean("IsFollowed") }.map { it.getString("Name") }
    }
}
