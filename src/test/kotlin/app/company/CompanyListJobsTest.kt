package app.company

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.company.list.CompanyListAdapter
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click

/** The company list's tabs and the followed companies' order, from the drawer, against stubs/backend. */
@Config(instrumentedPackages = ["backend", "companylist"])
class CompanyListJobsTest : JobTest() {

    private lateinit var main: MainActivity
    private val screen get() = main.supportFragmentManager.findFragmentById(R.id.fl_companies)!!.requireView()
    private val list get() = screen.findViewById<RecyclerView>(R.id.rv_companies)

    /** The names of the company rows the list holds (the order row aside). */
    private fun rows() = (list.adapter as? CompanyListAdapter)?.items.orEmpty()
        .filterIsInstance<CompanyListAdapter.CompanyItem>().map { it.company.name }

    private fun row(name: String): View = (0 until list.childCount).map { list.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_company_name)?.text == name }

    private fun tab(title: String) = screen.findViewById<TabLayout>(R.id.company_tabs).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.text == title }.select()
        AppDriver.frames(main)
    }

    /** The drawer's company item, signed in as demo. */
    private fun openCompanies(item: String) {
        main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.btn_user_icon).performClick()
        AppDriver.frames(main)
        main.click(item)
    }

    private fun follow(name: String) {
        row(name).findViewById<View>(R.id.btn_follow).performClick()
        AppDriver.waitFor("$name not followed") { row(name).findViewById<View>(R.id.btn_unfollow).isShown }
    }

    /** The server's companies are listed, also under their categories' names; the Following tab shows the followed ones only, also when one is unfollowed there. */
    @Test
    fun theFollowingTabShowsOnlyTheFollowedCompanies() {
        openCompanies("Top companies")
        // The most clicked of all stored companies, the brand Orchard Farm too; the categories hold the retailers only.
        val all = listOf("Green Grocer", "Home Market", "Orchard Farm", "Tech Corner")
        val retailers = all - "Orchard Farm"
        AppDriver.waitFor("no companies") { rows().sorted() == all }
        tab("Categories")
        AppDriver.waitFor("no categories in ${AppDriver.texts(list)}") {
            AppDriver.texts(list).let { it.containsAll(retailers + listOf("Food", "Home", "Electronics")) && "Orchard Farm" !in it }
        }
        tab("Top retailers")
        AppDriver.waitFor("no companies") { rows().sorted() == all }
        follow("Home Market")
        val followed = rows().filter { row(it).findViewById<View>(R.id.btn_unfollow).isShown } // another test may follow some

        tab("Following")
        AppDriver.waitFor("not the followed companies") { rows().sorted() == followed.sorted() }
        val others = rows() - "Home Market"
        val shown = mutableSetOf<String>()
        list.adapter!!.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { shown += rows() }
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { shown += rows() }
        })
        row("Home Market").findViewById<View>(R.id.btn_unfollow).performClick()
        AppDriver.waitFor("Home Market still shown") { rows() == others }
        AppDriver.frames(main, 60)
        assertEquals(others, rows())
        assertTrue("the Following tab showed $shown", (shown - others).isEmpty())
    }

    /** A loaded tab shows no "Try again"; with the backend down it shows, and its tap loads the companies once the backend answers again. */
    @Test
    fun tryAgainShowsOnlyAfterAFailedLoadAndLoadsTheCompaniesAgain() {
        openCompanies("Top companies")
        AppDriver.waitFor("no companies") { rows().size == 4 }
        val retry = screen.findViewById<View>(R.id.btn_retry_loading)
        AppDriver.frames(main)
        assertFalse("Try again on a loaded tab", retry.isShown)

        backend.BackendServer.stop()
        AppDriver.pull(screen.findViewById(R.id.swipe_refresh_layout))
        AppDriver.waitFor("no Try again with the backend down") { retry.isShown && !list.isShown }
        backend.BackendServer.main(arrayOf(System.getProperty("sydara.backend").substringAfterLast(':'))) // the same port
        retry.performClick()
        AppDriver.waitFor("the companies not loaded again") { !retry.isShown && list.isShown && rows().size == 4 }
    }

    /** Drags the row by its handle to the place of [target]'s row, as a finger does. */
    private fun drag(name: String, target: String) {
        val handle = row(name).findViewById<View>(R.id.btn_company_drag)
        val start = SystemClock.uptimeMillis()
        fun event(action: Int, y: Float) = MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 4f, y, 0)
        var y = row(name).top + 4f
        list.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, y))
        handle.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 4f)) // the handle under the finger
        while (y > row(target).top) {
            y -= 8f
            list.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, y))
            AppDriver.frames(main, 2)
        }
        list.dispatchTouchEvent(event(MotionEvent.ACTION_UP, y))
        AppDriver.frames(main)
    }

    /** "start order" shows the drag handles, remove and finish buttons; a dragged row keeps its place; "finish" ends it. */
    @Test
    fun startOrderShowsTheDragControlsAndADraggedRowKeepsItsPlace() {
        openCompanies("Top companies")
        AppDriver.waitFor("no companies") { rows().size == 4 }
        listOf("Green Grocer", "Tech Corner").filter { !row(it).findViewById<View>(R.id.btn_unfollow).isShown }.forEach(::follow)
        tab("Following")
        AppDriver.waitFor("not followed") { rows().containsAll(listOf("Green Grocer", "Tech Corner")) }

        list.findViewById<View>(R.id.btn_start_order).performClick()
        AppDriver.waitFor("no finish button") { list.findViewById<View>(R.id.btn_finish_order).isShown }
        assertFalse(list.findViewById<View>(R.id.btn_start_order).isShown)
        assertFalse(screen.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout).isRefreshing)
        val before = rows()
        before.forEach { name ->
            assertTrue("$name: no drag handle", row(name).findViewById<View>(R.id.btn_company_drag).isShown)
            assertTrue("$name: no remove button", row(name).findViewById<View>(R.id.btn_company_remove).isShown)
        }

        drag(before.last(), before.first())
        val expected = listOf(before.last()) + before.dropLast(1)
        assertEquals(expected, rows())
        repeat(20) { AppDriver.frames(main, 5); Thread.sleep(100) } // saved, and the followed companies come again from the server
        assertEquals(expected, rows())

        list.findViewById<View>(R.id.btn_finish_order).performClick()
        AppDriver.waitFor("still ordering") { list.findViewById<View>(R.id.btn_start_order).isShown }
        assertFalse(row(expected.first()).findViewById<View>(R.id.btn_company_drag).isShown)
        assertEquals(expected, rows())
    }
}
