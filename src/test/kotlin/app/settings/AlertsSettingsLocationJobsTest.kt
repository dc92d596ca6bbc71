package app.settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.DropDownPreference
import androidx.recyclerview.widget.RecyclerView
import app.alerts2.UserAlertsAdapter
import app.alerts2.UserAlertsFragment
import app.common.Either
import app.di.ServiceLocator
import app.location2.LocationDialogFragment
import auth.AuthService
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.settings.SettingsActivity
import com.sydara.sydara.v2.ui.settings.StartPageChoice
import com.sydara.sydara.v2.user.UserDetails
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.FixMethodOrder
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.util.concurrent.Executors

/** J67 (the user's alerts), J88 (settings) and J90 (set location), against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key): the service locator is built after the backend's
// address is set.
@Config(instrumentedPackages = ["alertssettingslocationjobs"])
// The settings test first (by name): the settings store that the locator builds listens to the shared preferences of
// the first test's application only.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
class AlertsSettingsLocationJobsTest {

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

    /** Room and blocking calls stay off the main thread, which is the test's thread under Robolectric. */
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

    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun signedIn() {
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(onIo { auth.login("demo", "demo1234").blockingGet() } is Either.Right<*, *>)
    }

    @Test
    fun alertsListTheServersAlertsAndOpeningTheUnseenOneMarksItSeen() {
        val fragment = UserAlertsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rv_user_alerts)
        val rows = { (0 until list.childCount).mapNotNull { list.getChildViewHolder(list.getChildAt(it)) as? UserAlertsAdapter.AlertViewHolder } }
        val unseenDots = { rows().map { it.alertSeenTag.visibility == View.VISIBLE } }
        // the demo user's two alerts (stubs/backend/seed.json), the newer one unseen
        assertEquals(listOf(true, false), eventually(listOf(true, false), unseenDots))
        assertEquals("Fresh apples are in!", rows()[0].descriptionView.text.toString())

        rows()[0].itemView.findViewById<View>(R.id.cv_alert_brochure_container).performClick()
        // stored seen once the server took it (the row's dot waits on the paged list's redraw, see P10 notes)
        assertEquals(0, eventually(0) { onIo { fragment.userAlertViewModel.alertDao.unseenCount } })
    }

    @Test
    fun aChosenStartPageIsStoredForTheMainScreen() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = settings.supportFragmentManager.fragments.single() as SettingsFragment
        val startPage = fragment.findPreference<DropDownPreference>(settings.getString(R.string.pref_key_start_page))!!
        // what choosing an entry of the drop down does
        if (startPage.callChangeListener(StartPageChoice.SHOPPING_LIST.name)) startPage.value = StartPageChoice.SHOPPING_LIST.name
        assertEquals(settings.getString(StartPageChoice.SHOPPING_LIST.nameRes), startPage.summary)
        assertEquals(StartPageChoice.SHOPPING_LIST, eventually(StartPageChoice.SHOPPING_LIST) { ServiceLocator.getCartStore().startPagePref.value })
    }

    @Test
    fun aSearchedLocationChosenInTheDialogBecomesTheUsersLocation() {
        LocationDialogFragment.show(activity.supportFragmentManager, false)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("location_dialog_fragment") as LocationDialogFragment
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.et_search_location).setText("Hamb")
        val results = view.findViewById<RecyclerView>(R.id.rv_search_locations)
        assertEquals(1, eventually(1) { results.adapter?.itemCount })
        results.measure(0, 0)
        results.layout(0, 0, 1000, 1000) // the dialog's window is not laid out under Robolectric
        results.getChildAt(0).findViewById<View>(R.id.tv_content).performClick()
        assertNull(eventually(null) { activity.supportFragmentManager.findFragmentByTag("location_dialog_fragment") })

        val account = ServiceLocator.INSTANCE.secureStore
        onIo { account.repository.refresh().blockingAwait() }
        assertEquals("Hamburg", (account.repository.getCached() as UserDetails).lastLocation.locationName)
    }
}
