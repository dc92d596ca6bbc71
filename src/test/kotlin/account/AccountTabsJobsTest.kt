package account

import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.accountaddress.AddressFormFragment
import app.di.ServiceLocator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click
import java.util.Locale

/**
 * The account page's jobs from the main screen as the app starts, against the stand-in backend (stubs/backend):
 * the tabs by the user's role, add an address, the shop-together opt-in (an admin's tab).
 */
// A sandbox of its own (the instrumented packages are only its key).
// The device's geocoder finds each typed address (Robolectric's own never answers the blocking call: it times out).
@Config(instrumentedPackages = ["backend", "accounttabsjobs"], shadows = [AccountTabsJobsTest.FindingGeocoder::class])
class AccountTabsJobsTest : JobTest() {

    @Implements(Geocoder::class)
    class FindingGeocoder {
        @Implementation
        fun getFromLocationName(name: String, max: Int): List<Address> =
            listOf(Address(Locale.ROOT).apply { latitude = 48.2; longitude = 16.37 })
    }

    companion object {
        /** Who is signed in: the session outlives a start of the app, as on a device. */
        var user: String? = null
    }

    /** The app started with [name] signed in, on its account page (the drawer's My account). */
    private fun accountOf(name: String, password: String): MainActivity {
        val main = AppDriver.startApp()
        if (user != name) {
            if (user != null) {
                AppDriver.drawerItem(main, "Sign out").performClick()
                AppDriver.waitFor("still signed in") { main.findViewById<View>(R.id.btn_log_in).visibility == View.VISIBLE }
                main.drawerController.drawer.closeDrawer()
                AppDriver.frames(main)
            }
            AppDriver.signIn(main, name, password)
            user = name
        }
        AppDriver.drawerItem(main, "My account").performClick()
        AppDriver.waitFor("no account tabs") { main.findViewById<TabLayout>(R.id.account_details_tabs)?.tabCount ?: 0 > 0 }
        return main
    }

    /** demo, a registered user (not an admin), sees info, friends and addresses; shop together is the admins'. */
    @Test
    fun aSignedInUserSeesHisTabs() {
        val main = accountOf("demo", "demo1234")
        val pager = main.findViewById<ViewPager2>(R.id.vp_content)
        assertEquals(listOf(AccountTab.INFO, AccountTab.FRIENDS, AccountTab.ADDRESSES), (pager.adapter as AccountPagerAdapter).tabs)
        val tabs = main.findViewById<TabLayout>(R.id.account_details_tabs)
        assertEquals(3, tabs.tabCount)
        assertEquals(main.getString(R.string.my_address), tabs.getTabAt(2)!!.text.toString())
    }

    /** The addresses tab's add row opens the form (an empty street is refused); the saved address is listed after the add row. */
    @Test
    fun anAddressIsAdded() {
        val main = accountOf("demo", "demo1234")
        main.click(main.getString(R.string.my_address))
        val list = main.findViewById<RecyclerView>(R.id.rv_addresses)
        AppDriver.waitFor("no add row") { AppDriver.frames(main, 2); list.childCount == 1 }
        list.getChildAt(0).performClick()
        AppDriver.waitFor("no form") { AppDriver.fragment(main, "account_address_form_dialog_fragment") != null }
        val fields = AppDriver.fragment(main, "account_address_form_dialog_fragment")!!.requireView()
        fields.findViewById<EditText>(R.id.et_address_street_number).setText("4")
        fields.findViewById<EditText>(R.id.et_post_code).setText("1010")
        fields.findViewById<EditText>(R.id.et_address_city).setText("Wien")
        fields.findViewById<EditText>(R.id.et_address_door_name).setText("Demo")
        // the street is required: without it the save is refused, the form stays and nothing is stored
        fields.findViewById<View>(R.id.btn_ok).performClick()
        AppDriver.frames(main)
        assertNotNull("no required error", fields.findViewById<TextInputLayout>(R.id.address_street_container).error)
        assertEquals(1, list.adapter!!.itemCount)
        fields.findViewById<EditText>(R.id.et_address_street).setText("Lindenweg")
        fields.findViewById<View>(R.id.btn_ok).performClick()
        AppDriver.waitFor("form still open") { AppDriver.fragment(main, "account_address_form_dialog_fragment") == null }
        AppDriver.waitFor("address not listed") { AppDriver.frames(main, 2); list.adapter!!.itemCount == 2 }
    }

    /** An address saved without a post code opens again with an empty post code and saves. */
    @Test
    fun anAddressWithoutPostCodeIsEditedAgain() {
        val main = accountOf("ada", "ada12345") // demo's list stays for anAddressIsAdded
        main.click(main.getString(R.string.my_address))
        val list = main.findViewById<RecyclerView>(R.id.rv_addresses)
        AppDriver.waitFor("no add row") { AppDriver.frames(main, 2); list.childCount >= 1 }
        val count = list.adapter!!.itemCount
        list.getChildAt(list.childCount - 1).performClick() // the add row comes after the addresses
        AppDriver.waitFor("no form") { AppDriver.fragment(main, "account_address_form_dialog_fragment") != null }
        var fields = AppDriver.fragment(main, "account_address_form_dialog_fragment")!!.requireView()
        fields.findViewById<EditText>(R.id.et_address_street).setText("Birkenweg")
        fields.findViewById<EditText>(R.id.et_address_street_number).setText("7")
        fields.findViewById<EditText>(R.id.et_address_city).setText("Graz")
        fields.findViewById<View>(R.id.btn_ok).performClick()
        AppDriver.waitFor("address not listed") { AppDriver.frames(main, 2); list.adapter!!.itemCount == count + 1 }
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> AppDriver.texts(row).any { "Birkenweg" in it } }
            .findViewById<View>(R.id.layout_address).performClick()
        AppDriver.waitFor("no edit form") { AppDriver.fragment(main, "account_address_form_dialog_fragment") != null }
        fields = AppDriver.fragment(main, "account_address_form_dialog_fragment")!!.requireView()
        assertEquals("Birkenweg", fields.findViewById<EditText>(R.id.et_address_street).text.toString())
        assertEquals("", fields.findViewById<EditText>(R.id.et_post_code).text.toString())
        fields.findViewById<View>(R.id.btn_ok).performClick()
        AppDriver.waitFor("edit form still open") { AppDriver.fragment(main, "account_address_form_dialog_fragment") == null }
    }

    /** The form's auto-locate with a fix that the geocoder finds no address for shows the connection error. */
    @Test
    fun anUnfoundLocationShowsTheConnectionError() {
        val main = accountOf("ada", "ada12345")
        main.click(main.getString(R.string.my_address))
        val list = main.findViewById<RecyclerView>(R.id.rv_addresses)
        AppDriver.waitFor("no add row") { AppDriver.frames(main, 2); list.childCount >= 1 }
        list.getChildAt(list.childCount - 1).performClick()
        AppDriver.waitFor("no form") { AppDriver.fragment(main, "account_address_form_dialog_fragment") != null }
        val form = AppDriver.fragment(main, "account_address_form_dialog_fragment") as AddressFormFragment
        form.requireView().findViewById<View>(R.id.btn_auto_locate).performClick()
        // the device's fix (Play services' part), for which Robolectric's geocoder has no address
        form.locationPermission.onLocationResolved.invoke(Location("gps").apply { latitude = 48.2; longitude = 16.37 })
        AppDriver.waitFor("no connection error") { AppDriver.frames(main, 2); ShadowToast.showedToast(main.getString(R.string.connection_error)) }
    }

    /** ada (an admin) sees the shop-together tab; its opt-in reaches the backend. */
    @Test
    fun shopTogetherOptInReachesTheBackend() {
        val main = accountOf("ada", "ada12345")
        assertEquals(4, main.findViewById<TabLayout>(R.id.account_details_tabs).tabCount)
        main.click(main.getString(R.string.shop_together))
        val box = main.findViewById<CheckBox>(R.id.btn_become_courier)
        assertEquals(false, box.isChecked)
        box.performClick()
        val details = ServiceLocator.INSTANCE.secureStore.repository
        AppDriver.waitFor("opt-in not stored") {
            details.refresh().blockingAwait()
            details.userDetails.blockingFirst().preferences?.wantsToBecomeCourier == true
        }
    }
}
