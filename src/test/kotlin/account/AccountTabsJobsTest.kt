package account

import android.location.Address
import android.location.Geocoder
import android.os.Looper
import androidx.core.os.bundleOf
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.accountaddress.AddressFormFragment
import app.common.Either
import app.di.ServiceLocator
import auth.AuthService
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.net.ServerSocket
import java.util.Locale

/**
 * The account page's jobs against the stand-in backend (stubs/backend), each through its screen: J80 the tabs
 * (AccountDetailsFragment), J84 add an address (AccountAddressFragment's add row, AddressFormFragment), J85 the
 * shop-together opt-in (ShopTogetherFragment).
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the instrumented packages are only its key), as in AccountJobsTest.
// The device's geocoder finds each typed address (Robolectric's own never answers the blocking call: it times out).
@Config(instrumentedPackages = ["backend", "accounttabsjobs"], shadows = [AccountTabsJobsTest.FindingGeocoder::class])
class AccountTabsJobsTest {

    @Implements(Geocoder::class)
    class FindingGeocoder {
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            listOf(Address(Locale.ROOT).apply { latitude = 48.2; longitude = 16.37 })
    }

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

    private val auth get() = ServiceLocator.userStoreProvider.value as AuthService
    private val details get() = ServiceLocator.INSTANCE.secureStore.repository
    private val activity by lazy { Robolectric.buildActivity(AppCompatActivity::class.java).setup().get() }

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        details.refresh().blockingAwait()
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.setIoSchedulerHandler(null)

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun show(fragment: Fragment): View {
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        return fragment.requireView()
    }
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1000, 2000) }

    @Test
    fun aSignedInUserSeesHisTabs() {
        // As MainActivity.openAccountDetails opens it.
        val view = show(AccountDetailsFragment().apply { arguments = bundleOf("open_tab" to AccountTab.INFO) })
        val pager = view.findViewById<ViewPager2>(R.id.vp_content)
        // demo is a registered user (not an admin): info, friends, addresses; shop together is the admins'.
        assertEquals(listOf(AccountTab.INFO, AccountTab.FRIENDS, AccountTab.ADDRESSES), (pager.adapter as AccountPagerAdapter).tabs)
        val tabs = view.findViewById<TabLayout>(R.id.account_details_tabs)
        assertEquals(3, tabs.tabCount)
        assertEquals(activity.getString(R.string.my_address), tabs.getTabAt(2)!!.text.toString())
    }

    @Test
    fun anAddressIsAdded() {
        val fragment = AccountAddressFragment()
        val list = show(fragment).findViewById<RecyclerView>(R.id.rv_addresses).laidOut()
        assertEquals(1, list.adapter!!.itemCount) // the add row only
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val form = fragment.childFragmentManager.findFragmentByTag("account_address_form_dialog_fragment") as AddressFormFragment
        val fields = form.requireView()
        fields.findViewById<EditText>(R.id.et_address_street).setText("Lindenweg")
        fields.findViewById<EditText>(R.id.et_address_street_number).setText("4")
        fields.findViewById<EditText>(R.id.et_post_code).setText("1010")
        fields.findViewById<EditText>(R.id.et_address_city).setText("Wien")
        fields.findViewById<EditText>(R.id.et_address_door_name).setText("Demo")
        fields.findViewById<View>(R.id.btn_ok).performClick()
        idle()
        assertNull(fragment.childFragmentManager.findFragmentByTag("account_address_form_dialog_fragment"))
        // The saved order comes from Room on its own thread: wait for the reloaded list.
        repeat(50) { if (fragment.viewModel.addresses.value.isNullOrEmpty()) { Thread.sleep(100); idle() } }
        assertEquals(2, list.laidOut().adapter!!.itemCount)
    }

    @Test
    fun shopTogetherOptInReachesTheBackend() {
        val box = show(ShopTogetherFragment()).findViewById<CheckBox>(R.id.btn_become_courier)
        assertEquals(false, box.isChecked)
        box.performClick()
        idle()
        details.refresh().blockingAwait()
        assertEquals(true, details.userDetails.blockingFirst().preferences?.wantsToBecomeCourier)
    }
}
