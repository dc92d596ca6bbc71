package app.company

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.common.Either
import app.company.list.CompanyListAdapter
import app.di.ServiceLocator
import auth.AuthService
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.CompanySort
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.Executors

/** J59/J60: the company list's tabs, filled from the stand-in backend (stubs/backend), and the followed companies' order. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key): the service locator is built after the backend's
// address is set.
@Config(instrumentedPackages = ["companylistjobs"])
class CompanyListJobsTest {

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
        fun forgetBackend() { System.clearProperty("sydara.backend") }
    }

    private val repository get() = ServiceLocator.INSTANCE.searchIndex

    /** Room refuses the main thread, which is the test's thread under Robolectric; the app runs these on io. */
    private fun <T> onIo(work: () -> T): T = Executors.newSingleThreadExecutor().submit(work).get()

    /** Reads again (idling the main looper) until the value comes as expected or two seconds pass. */
    private fun <T> eventually(expected: T, read: () -> T): T {
        var value = read()
        for (wait in 1..40) {
            shadowOf(Looper.getMainLooper()).idle()
            value = read()
            if (value == expected) break
            Thread.sleep(50)
        }
        return value
    }

    /** The list's rows: the companies' names, after the order row. */
    private fun rows(fragment: CompanyListFragment) =
        fragment.companyAdapter.items.filterIsInstance<CompanyListAdapter.CompanyItem>().map { it.company.name }

    private fun open(tab: CompanySort): CompanyListFragment {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = CompanyListFragment.newInstance(CompanyDisplayType.REGULAR, tab)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Before
    fun signedIn() {
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(onIo { auth.login("demo", "demo1234").blockingGet() } is Either.Right<*, *>)
    }

    @Test
    fun pullToRefreshListsTheServersCompaniesAndTheFollowingTabOnlyTheFollowedOnes() {
        val fragment = open(CompanySort.AZ)
        val view = fragment.requireView()
        fragment.companyViewModel.loadCompaniesFromServer() // what a pull on the list (swipe_refresh_layout) runs
        val all = listOf("Green Grocer", "Home Market", "Tech Corner")
        assertEquals(all, eventually(all) { rows(fragment) })

        val tabs = view.findViewById<TabLayout>(R.id.company_tabs)
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == CompanySort.FOLLOWING }.select()
        eventually(true) { rows(fragment) != all }
        val followed = rows(fragment)
        onIo { ServiceLocator.INSTANCE.pushClient.setFollowed(11, true).blockingGet() }
        // the newly followed company joins those followed before (another test may follow some)
        val expected = (followed + "Home Market").sorted()
        assertEquals(expected, eventually(expected) { rows(fragment).sorted() })
    }

    @Test
    fun aFollowedCompanyDraggedToTheTopKeepsItsPlaceInTheStoreAndOnTheServer() {
        onIo { repository.loadCompanies(); listOf(10L, 12L).forEach { ServiceLocator.INSTANCE.pushClient.setFollowed(it, true).blockingGet() } }
        val fragment = open(CompanySort.FOLLOWING)
        val before = eventually(listOf("Green Grocer", "Tech Corner")) { rows(fragment) }.let { if (it.size < 2) fail("$it") ; it }
        val stored = { onIo { repository.favoriteCompanies.map { it.name } } }
        val expected = listOf(before.last()) + before.dropLast(1)
        // the last row dragged above the first (row 0 is the order row), then let go
        fragment.companyAdapter.onItemMoved(before.size, 1)
        fragment.companyAdapter.onDragEnded()
        assertEquals(expected, eventually(expected, stored))
        onIo { repository.loadCompanies() } // the server's list again: it holds the order it was sent
        assertEquals(expected, stored())
    }
}
