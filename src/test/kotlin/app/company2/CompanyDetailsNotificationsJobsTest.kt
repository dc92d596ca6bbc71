package app.company2

import android.os.Looper
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.common.Either
import app.di.ServiceLocator
import app.notifications.CompanyNotificationsDialog
import auth.AuthService
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting
import companynews.CompanyNewsFragment
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** J61 (company details tabs), J62 (company offers paged), J69 (per-company notification setting), against stubs/backend. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented package is only its key): the service locator is built after the backend's
// address is set.
@Config(instrumentedPackages = ["companydetailsnotificationsjobs"])
class CompanyDetailsNotificationsJobsTest {

    companion object {
        const val OFFERS_OF_GREEN_GROCER = 3 // its brochure's tags in seed.json (5 in all)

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

    private fun add(fragment: Fragment): Fragment {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Before
    fun signedIn() {
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(onIo { auth.login("demo", "demo1234").blockingGet() } is Either.Right<*, *>)
        onIo { ServiceLocator.INSTANCE.searchIndex.loadCompanies() } // as the company list does before a company opens
    }

    @Test
    fun companyDetailsShowTheCompanyAndSwitchContentWithTheTabs() {
        val fragment = add(CompanyDetailsFragment().apply { arguments = bundleOf("company_id" to 10L) }) as CompanyDetailsFragment
        val view = fragment.requireView()
        assertEquals("Green Grocer", eventually("Green Grocer") { fragment.companyViewModel.company.value?.name })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.btn_follow).visibility) // the demo user follows no one yet
        val tabs = view.findViewById<TabLayout>(R.id.company_detail_tabs)
        assertEquals(listOf(CompanyTab.BROCHURES, CompanyTab.NEWSLETTER, CompanyTab.STORES), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.tag })
        tabs.getTabAt(1)!!.select()
        val shown = eventually(true) { fragment.childFragmentManager.findFragmentById(R.id.fl_content) is CompanyNewsFragment }
        assertTrue(shown)
    }

    @Test
    fun theOffersTabListsTheCompanysOffersFromTheServer() {
        val args = bundleOf("company_id" to 10L, "tab" to CompanyTab.OFFERS) // the offers tab is opened by argument only
        val fragment = add(CompanyDetailsFragment().apply { arguments = args }) as CompanyDetailsFragment
        val list = { fragment.childFragmentManager.findFragmentById(R.id.fl_content)?.view?.findViewById<RecyclerView>(R.id.rv_content) }
        assertEquals(OFFERS_OF_GREEN_GROCER, eventually(OFFERS_OF_GREEN_GROCER) { list()?.adapter?.itemCount })
    }

    @Test
    fun aCompanysNotificationSettingChosenInItsDialogIsSavedForItsPublisher() {
        CompanyNotificationsDialog.show(10L, 10L, activity.supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("company_notifications_dialog_fragment") as CompanyNotificationsDialog
        val view = dialog.requireView()
        assertEquals("Green Grocer", eventually("Green Grocer") { view.findViewById<TextView>(R.id.tv_company_name).text.toString() })
        view.findViewById<RadioGroup>(R.id.radio_group_push_notifications).check(R.id.btn_only_offers)
        view.findViewById<View>(R.id.btn_done).performClick()
        val stored = { onIo { ServiceLocator.INSTANCE.secureStore.userDetails.blockingFirst().preferences?.publisherBasedNotificationPreference?.get("10") } }
        assertEquals(CompanyNotificationsSetting.ONLY_OFFERS.apiType, eventually(CompanyNotificationsSetting.ONLY_OFFERS.apiType, stored))
    }
}
