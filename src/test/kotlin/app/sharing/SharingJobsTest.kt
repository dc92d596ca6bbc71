package app.sharing

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.di.ServiceLocator
import app.shoppinglist.ui.ShoppingListViewModel as ShareViewModel
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.google.android.material.textfield.TextInputLayout
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListsRequestBody
import com.sydara.sydara.v2.ui.invitation.ValraNixActivity
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowToast
import testsupport.AppDriver
import testsupport.AppDriver.frames
import testsupport.AppDriver.pull
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.withText
import java.net.HttpURLConnection
import java.net.URL
import kotlin.concurrent.thread

/**
 * The sharing jobs between the seed's friends demo and anna, from the launcher against the stand-in backend (one
 * sandbox, one backend and a fresh install per job). Both users sign in on the one app, one after the other.
 */
object Sharing {
    /** The long links the app handed to Dynamic Links (a Play services host): each gets a short link back. */
    val linksAsked = mutableListOf<Uri>()

    @Implements(DynamicLink.Builder::class)
    class ShortLinks {
        @RealObject lateinit var builder: DynamicLink.Builder

        @Implementation
        fun buildShortDynamicLink(suffix: Int): Task<ShortDynamicLink> {
            // (the app asks from its io threads, at times two at once)
            val number = synchronized(linksAsked) { linksAsked += builder.buildDynamicLink().uri; linksAsked.size }
            return Tasks.forResult(object : ShortDynamicLink {
                override fun getShortLink() = Uri.parse("https://link.shop.example/s$number")
                override fun getPreviewLink(): Uri? = null
                override fun getWarnings() = emptyList<ShortDynamicLink.Warning>()
            })
        }
    }

    /**
     * Play services' resolution of a short link that the app hands to Dynamic Links (a scanned QR code): the deep link
     * of the long link it was made from.
     */
    @Implements(className = "com.google.firebase.dynamiclinks.internal.zze")
    class ResolvedLinks {
        @Implementation
        fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData> {
            val long = linksAsked[link.lastPathSegment!!.removePrefix("s").toInt() - 1]
            return Tasks.forResult(PendingDynamicLinkData(DynamicLinkData(null, long.getQueryParameter("link"), 0, 0L, null, null)))
        }
    }

    /** The share API as the signed-in user calls it (off the main thread). */
    fun <T> server(call: (ShareApi) -> T): T {
        var result: T? = null
        thread { result = call(ServiceLocator.INSTANCE.userProfile.sharedListRepository.apiClient.api) }.join()
        return result!!
    }

    fun sharedUsers(listId: Long) = server { it.getUsersForShoppingLists(UsersForShoppingListsRequestBody(listOf(listId))).execute().body()!!.data!! }
        .singleOrNull()?.sharedUsers.orEmpty().map { "${it.userId} ${it.permission}" }

    /** A tap lands on the view under the finger that takes clicks. */
    fun tap(view: View) {
        var target = view
        while (!target.isClickable) target = target.parent as View
        target.performClick()
    }

    fun MainActivity.tap(text: String) = tap(withText(window.decorView, text)).also { frames(this) }

    fun shown(fm: FragmentManager, tag: String): Fragment? =
        fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { shown(it.childFragmentManager, tag) }

    /** The view of the fragment (a dialog, a sheet) shown under [tag] in the activity, once it is laid out. */
    fun FragmentActivity.dialogView(tag: String): View {
        waitFor("no $tag") { shown(supportFragmentManager, tag)?.view != null }
        return shown(supportFragmentManager, tag)!!.requireView()
    }

    fun MainActivity.dialog(tag: String) = dialogView(tag)

    fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** The app from its launcher with [user] signed in (whoever was signed in signs out first, and the app starts again). */
    fun startAs(user: String, password: String = "${user}1234"): MainActivity {
        var main = AppDriver.startApp()
        shadowOf(main).nextStartedActivity
        if (main.findViewById<View>(R.id.btn_log_in).visibility != View.VISIBLE) {
            main.findViewById<View>(R.id.btn_user_icon).performClick()
            frames(main)
            main.tap("Sign out")
            waitFor("not signed out") { main.findViewById<View>(R.id.btn_log_in).visibility == View.VISIBLE }
            main = AppDriver.startApp()
            shadowOf(main).nextStartedActivity
        }
        AppDriver.signIn(main, user, password)
        return main
    }

    /** A new list under [name] on the Lists tab (the name dialog); the list screen that it opens is left unopened (its intent). */
    fun MainActivity.newList(name: String): Intent {
        tap("Lists")
        findViewById<View>(R.id.cv_container).performClick()
        val dialog = dialog("shopping_list_creation_dialog_fragment")
        dialog.findViewById<View>(R.id.rb_custom_name).performClick()
        dialog.findViewById<EditText>(R.id.et_shopping_list_name).setText(name)
        dialog.findViewById<View>(R.id.btn_action_ok).performClick()
        var screen: Intent? = null
        waitFor("$name not created") { shadowOf(this).nextStartedActivity?.also { screen = it } != null }
        return screen!!
    }

    /** The row of the list [name] on the Lists tab, opened. */
    fun MainActivity.listRow(name: String): View {
        tap("Lists")
        val lists = findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        fun row() = rows(lists).firstOrNull { name in texts(it) }
        // (rows below the screen come up as the user scrolls)
        waitFor("no list $name") { row() != null || false.also { lists.scrollBy(0, 400) } }
        if (row()!!.findViewById<View>(R.id.btn_invite_user).visibility != View.VISIBLE) row()!!.findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        waitFor { row()!!.findViewById<View>(R.id.btn_invite_user).visibility == View.VISIBLE }
        return row()!!
    }

    /**
     * The list's invite button: the share sheet (QR code, link, WhatsApp, friends), once it shows the list's QR code. Its
     * buttons show before it has loaded the list, and a tap until then shares nothing (ShoppingListViewModel.shareList).
     */
    fun MainActivity.shareSheet(name: String): View {
        listRow(name).findViewById<View>(R.id.btn_invite_user).performClick()
        val sheet = dialog("share_shopping_list_options_dialog_fragment")
        waitFor("no QR code of $name") { sheet.findViewById<ImageView>(R.id.iv_share_qr).drawable != null }
        return sheet
    }

    /** The list that a short link of the app's shares: the token in the long link it was made from, asked of the server. */
    fun sharedList(shortLink: String): String? {
        val long = linksAsked[shortLink.removePrefix("https://link.shop.example/s").toInt() - 1]
        return server { it.getShareLink(long.getQueryParameter("link")!!.substringAfter("shareToken=")).execute().body()!!.data!! }.shoppingList?.name
    }

    /** The link that a QR code shows. */
    fun qrLink(qr: ImageView): String {
        val bitmap = (qr.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /** The friend picker of the share sheet of the list [name], with anna in it. */
    fun MainActivity.friendPicker(name: String): View {
        val sheet = shareSheet(name)
        waitFor("no friends button") { "Share with a friend" in texts(sheet) }
        tap(withText(sheet, "Share with a friend"))
        val picker = dialog("shopping_share_friends")
        waitFor("anna not in the friend picker") { "Anna Berg" in texts(picker) }
        return picker
    }

    /** The picker's Done, then back on the share sheet closes it. */
    fun MainActivity.closePicker(picker: View) {
        picker.findViewById<View>(R.id.btn_done).performClick()
        (shown(supportFragmentManager, "share_shopping_list_options_dialog_fragment") as DialogFragment).dialog!!.onBackPressed()
        frames(this)
    }

    fun sentInvitations() = server { it.getSentInvitations(true).execute().body()!!.data!! }

    /** demo invites anna to the list [name] through the share sheet's friend picker; the list's server id. */
    fun MainActivity.inviteAnna(name: String): Long {
        newList(name)
        val picker = friendPicker(name)
        // (the picker shows the users of a list shown before on this screen until this list's come: a tap on anna checked
        // there takes back her invitation to that list)
        waitFor("anna checked") { (withText(picker, "Anna Berg").parent as View).findViewById<View>(R.id.iv_friend_checked).visibility != View.VISIBLE }
        tap(withText(picker, "Anna Berg"))
        // (an invitation that an earlier call sent to another list does not count)
        fun sent() = sentInvitations().lastOrNull { it.shoppingList?.name == name }
        waitFor("no invitation to $name sent") { sent() != null }
        closePicker(picker)
        return sent()!!.shoppingListId
    }

    /** A call to the stand-in as demo (its calls without a token act for the first seeded user): demo's other device. */
    fun asDemo(path: String, body: String): String {
        var answer = ""
        thread {
            val call = URL("${System.getProperty("sydara.backend")}/$path").openConnection() as HttpURLConnection
            call.requestMethod = "POST"
            call.doOutput = true
            call.setRequestProperty("Content-Type", "application/json")
            call.outputStream.use { it.write(body.toByteArray()) }
            answer = call.inputStream.use { String(it.readBytes()) }
        }.join()
        return answer
    }

    /** A list [name] of demo's (made on his other device) and the link that shares it: the list's server id, the link. */
    fun demosListLink(name: String): Pair<Long, String> {
        val listId = Regex("\"ID\":(\\d+)").find(asDemo("ShoppingList/create", """{"Name":"$name"}"""))!!.groupValues[1].toLong()
        val token = Regex("\"Token\":\"([^\"]+)\"").find(asDemo("Share/Link/Create", """{"ShoppingListId":$listId,"Comment":"c","Permission":1,"AddFriend":false}"""))!!.groupValues[1]
        return listId to "https://www.shop.example/applink?actionType=ShareShoppingList&shareToken=$token"
    }

    /**
     * The intent that a tapped [link] starts: the activity of the app's manifest filter, with the link's data that Play
     * services hands to the Dynamic Links library.
     */
    fun tapped(link: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val tapped = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val start = Intent(tapped).setClassName(app, app.packageManager.queryIntentActivities(tapped, 0).single().activityInfo.name)
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, link, 0, 0L, null, null), start, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        return start
    }

    /** The Invitations tab of the alerts. */
    fun MainActivity.invitations(): RecyclerView {
        findViewById<View>(R.id.btn_alerts).performClick()
        frames(this)
        tap("Invitations")
        return findViewById(R.id.rv_shopping_list_invitations)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.sharelist", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class ShareListJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * A list's invite button shows its link as a QR code and shares it as a link; friends are offered. The list's
     * screen shares it from its toolbar without asking the signed-in user for a name.
     */
    @Test
    fun aListIsSharedByQrCodeAndLink() = with(Sharing) {
        val main = startAs("demo")
        val listScreen = main.newList("Party")
        main.newList("Picnic")
        val sheet = main.shareSheet("Party")
        val qr = sheet.findViewById<ImageView>(R.id.iv_share_qr)
        waitFor("no QR code") { qr.visibility == View.VISIBLE && qr.drawable != null }
        assertEquals("Party", sharedList(qrLink(qr)))
        assertEquals(listOf("Share link", "Share via WhatsApp", "Share with a friend"), texts(sheet.findViewById(R.id.layout_share_buttons)))
        tap(withText(sheet, "Share link"))
        waitFor("nothing shared") { shadowOf(main).nextStartedActivity?.also { chooser ->
            // (each update of the list while its sheet shows asks its link again: links may be asked after the one shared)
            assertEquals("Party", sharedList(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!))
        } != null }
        // the next list's sheet on this screen shows that list's link, and shares nothing by itself
        (shown(main.supportFragmentManager, "share_shopping_list_options_dialog_fragment") as DialogFragment).dialog!!.onBackPressed()
        val picnic = main.shareSheet("Picnic")
        assertEquals("Picnic", sharedList(qrLink(picnic.findViewById(R.id.iv_share_qr))))
        assertNull("the sheet shared by itself", shadowOf(main).nextStartedActivity)

        val screen = AppDriver.build(ShoppingListActivity::class.java, listScreen)
        waitFor("the list not shown") { frames(screen, 2); "Party" in texts(screen.window.decorView) }
        shadowOf(screen).clickMenuItem(R.id.action_share_list)
        screen.dialogView("share_shopping_list_options_dialog_fragment")
        frames(screen)
        assertNull("a name asked of demo", AppDriver.fragment(screen, "dialog_guest_shopping_share"))
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.invite", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class InviteFriendJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * demo picks anna in the friend picker: she is checked, and the invitation (with the app's one permission for
     * new shares, EDIT) is sent; a second tap takes it back, a third sends it again. Before she answers, demo lets her
     * only view the list (her row in the list's users sheet): the invitation reaches her Invitations tab, and she joins
     * with VIEW.
     */
    @Test
    fun aFriendIsInvitedAndSeesTheInvitation() = with(Sharing) {
        val demo = startAs("demo")
        demo.newList("Party")
        val picker = demo.friendPicker("Party")
        fun checked() = (withText(picker, "Anna Berg").parent as View).findViewById<View>(R.id.iv_friend_checked).visibility == View.VISIBLE
        tap(withText(picker, "Anna Berg"))
        waitFor("anna not invited and checked") { sentInvitations().size == 1 && checked() }
        tap(withText(picker, "Anna Berg"))
        waitFor("the invitation not taken back") { sentInvitations().isEmpty() && !checked() }
        tap(withText(picker, "Anna Berg"))
        waitFor("anna not invited again") { sentInvitations().size == 1 && checked() }
        val listId = sentInvitations().single().shoppingListId
        assertEquals(1, sentInvitations().single().permission)
        demo.closePicker(picker)

        // (on a new main screen: the withdrawal's pending refresh event would close the settings dialog at once)
        val main = AppDriver.startApp()
        main.listRow("Party").findViewById<View>(R.id.tv_num_of_users).performClick()
        val sheet = main.dialog("share_shopping_list_dialog_fragment")
        val users = sheet.findViewById<RecyclerView>(R.id.rv_shared_users)
        waitFor("anna not among the list's users") { rows(users).any { "Anna Berg" in texts(it) } && "Party" in texts(sheet.findViewById(R.id.tv_shopping_list_name)) }
        tap(withText(users, "Anna Berg"))
        main.dialog("shopping_share_friends_settings").findViewById<View>(R.id.rb_view).performClick()
        waitFor("the invitation still EDIT") { sentInvitations().single().permission == 0 }

        val invitations = startAs("anna").invitations()
        waitFor("no invitation for anna") { rows(invitations).any { "Party" in texts(it) } }
        assertTrue("Demo invited you to a shopping list" in texts(invitations))
        rows(invitations).single().findViewById<View>(R.id.btn_accept_invitation).performClick()
        waitFor("anna not a member with VIEW") { sharedUsers(listId) == listOf("2 VIEW") }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.users", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class SharedUsersJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * After a pull on the Lists tab, the list's users sheet shows anna, who accepted; demo lets her only view the
     * list, then removes her.
     */
    @Test
    fun aSharedUsersPermissionIsChangedAndTheUserRemoved() = with(Sharing) {
        val listId = startAs("demo").inviteAnna("Party")
        val invitations = startAs("anna").invitations()
        waitFor("no invitation for anna") { rows(invitations).any { "Party" in texts(it) } }
        rows(invitations).single().findViewById<View>(R.id.btn_accept_invitation).performClick()
        waitFor("not accepted") { server { it.getReceivedShoppingLists().execute().body()!!.data!! }.isNotEmpty() }

        val main = startAs("demo")
        main.listRow("Party")
        pull(main.findViewById(R.id.swipe_refresh_shopping_overviews))
        waitFor("no users button") { main.listRow("Party").findViewById<View>(R.id.tv_num_of_users).visibility == View.VISIBLE }
        main.listRow("Party").findViewById<View>(R.id.tv_num_of_users).performClick()
        val sheet = main.dialog("share_shopping_list_dialog_fragment")
        val users = sheet.findViewById<RecyclerView>(R.id.rv_shared_users)
        waitFor("anna not among the list's users") { rows(users).any { "Anna Berg" in texts(it) } }
        waitFor("the sheet names no list") { "Party" in texts(sheet.findViewById(R.id.tv_shopping_list_name)) }
        // (a user's settings act on the list of the screen's sharing view model, which the sheet loads apart from its
        // own: until it is there the settings name no list and a permission picked there changes nothing)
        waitFor("the settings have no list") { ViewModelProvider(main)[ShareViewModel::class.java].currentList()?.name == "Party" }
        tap(withText(users, "Anna Berg"))
        main.dialog("shopping_share_friends_settings").findViewById<View>(R.id.rb_view).performClick()
        waitFor("still EDIT") { sharedUsers(listId) == listOf("2 VIEW") }
        waitFor { "Can view" in texts(users) }
        main.dialog("shopping_share_friends_settings").findViewById<View>(R.id.btn_apply_or_delete).performClick()
        waitFor("anna not removed") { sharedUsers(listId).isEmpty() }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.pending", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class PendingInviteeJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * demo takes back his invitation of anna (not accepted yet) from the list's users sheet: "Remove from the
     * list" cancels it at the backend and her row goes (the dialog's button runs ShareDialogClickListener, which
     * cancels a pending invitation by its id).
     */
    @Test
    fun aPendingInviteeIsRemoved() = with(Sharing) {
        // ada is a member of demo's list (its link), anna is invited to it and has not answered yet
        val (listId, link) = demosListLink("Party")
        startAs("ada", "ada12345")
        AppDriver.startApp(tapped(link))
        waitFor("not shared with ada") { sharedUsers(listId).size == 1 }
        val main = startAs("demo")
        main.tap("Lists")
        pull(main.findViewById(R.id.swipe_refresh_shopping_overviews))
        val picker = main.friendPicker("Party")
        tap(withText(picker, "Anna Berg"))
        waitFor("no invitation sent") { sentInvitations().isNotEmpty() }
        main.closePicker(picker)

        waitFor("no users button") { main.listRow("Party").findViewById<View>(R.id.tv_num_of_users).visibility == View.VISIBLE }
        main.listRow("Party").findViewById<View>(R.id.tv_num_of_users).performClick()
        val sheet = main.dialog("share_shopping_list_dialog_fragment")
        val users = sheet.findViewById<RecyclerView>(R.id.rv_shared_users)
        waitFor("anna not among the list's users") { rows(users).any { "Anna Berg" in texts(it) } }
        waitFor("the sheet names no list") { "Party" in texts(sheet.findViewById(R.id.tv_shopping_list_name)) }
        tap(withText(users, "Anna Berg"))
        main.dialog("shopping_share_friends_settings").findViewById<View>(R.id.btn_apply_or_delete).performClick()
        waitFor("the invitation not cancelled") { sentInvitations().isEmpty() }
        waitFor("anna's row stayed") { rows(users).none { "Anna Berg" in texts(it) } }
        assertEquals("ada no longer a member", 1, sharedUsers(listId).size)
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.invitations", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class])
class InvitationsJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /** anna accepts one invitation in her Invitations tab and declines the other; the accepted list is on her Lists tab. */
    @Test
    fun anInvitationIsAcceptedAndAnotherDeclined() = with(Sharing) {
        val demo = startAs("demo")
        val party = demo.inviteAnna("Party")
        demo.inviteAnna("Picnic")
        val anna = startAs("anna")
        val invitations = anna.invitations()
        fun row(name: String) = rows(invitations).single { name in texts(it) }
        waitFor("the invitations not shown") { rows(invitations).count { "Party" in texts(it) || "Picnic" in texts(it) } == 2 }
        row("Party").findViewById<View>(R.id.btn_accept_invitation).performClick()
        row("Picnic").findViewById<View>(R.id.btn_decline_invitation).performClick()
        waitFor("not answered") { server { it.getReceivedInvitations(true).execute().body()!!.data!! }.isEmpty() }
        assertEquals(listOf(party), server { it.getReceivedShoppingLists().execute().body()!!.data!! }.map { it.id })
        anna.tap("Lists")
        waitFor("Party not on anna's Lists tab") { "Party" in texts(anna.findViewById(R.id.rv_shopping_list_overviews)) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.listlink"])
class ListLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * The link to demo's list, tapped by anna (signed in), opens the app (its manifest filter; Play services hands
     * the link to the Dynamic Links library with the intent) and its accept reaches the backend: the list is shared
     * with her and shows on her Lists tab.
     */
    @Test
    fun aListLinkIsOpenedAndAccepted() = with(Sharing) {
        val (listId, link) = demosListLink("Picnic")
        startAs("anna")
        val main = AppDriver.startApp(tapped(link))
        waitFor("not shared with anna") { server { it.getReceivedShoppingLists().execute().body()!!.data!! }.any { it.name == "Picnic" } }
        main.tap("Lists")
        waitFor("Picnic not on anna's Lists tab") { "Picnic" in texts(main.findViewById(R.id.rv_shopping_list_overviews)) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.scanned", "com.google.firebase.dynamiclinks"], shadows = [Sharing.ShortLinks::class, Sharing.ResolvedLinks::class])
class ScannedLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * demo's share sheet shows his list's link as a QR code; anna scans it from her Lists tab (the scanner's
     * result handed back as zxing's capture activity gives it) and the list is shared with her.
     */
    @Test
    fun aScannedListLinkSharesTheList() = with(Sharing) {
        val demo = startAs("demo")
        demo.newList("Picnic")
        val qr = demo.shareSheet("Picnic").findViewById<ImageView>(R.id.iv_share_qr)
        waitFor("no QR code") { qr.drawable != null }
        val scanned = "https://link.shop.example/s${linksAsked.size}"

        val anna = startAs("anna")
        anna.tap("Lists")
        anna.findViewById<View>(R.id.btn_qr_scan).performClick()
        val scan = shadowOf(anna).nextStartedActivityForResult
        assertEquals("com.google.zxing.client.android.SCAN", scan.intent.action)
        shadowOf(anna).receiveResult(scan.intent, android.app.Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", scanned))
        waitFor("not shared with anna") { server { it.getReceivedShoppingLists().execute().body()!!.data!! }.any { it.name == "Picnic" } }
        waitFor("Picnic not on anna's Lists tab") { "Picnic" in texts(anna.findViewById(R.id.rv_shopping_list_overviews)) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.guestlink"])
class GuestLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /**
     * A list link for a guest: on a fresh install demo's list link opens the app; after the onboarding's pages the invitation
     * asks the guest's name (an empty first or last name is refused, a padded one trimmed), and with it given the accept reaches the backend (the list is shared with the guest) and
     * the guest goes on to the list (the accept's result set on the main thread: from its io thread it threw).
     */
    @Test
    fun aGuestGivesANameAndAcceptsAListLink() = with(Sharing) {
        val (listId, link) = demosListLink("Picnic")
        val main = AppDriver.startApp(tapped(link))
        val onboarding = AppDriver.opened(main, OnboardingActivity::class.java)
        onboarding.findViewById<View>(R.id.onboarding_btn_another_location).performClick()
        val places = onboarding.dialogView("location_dialog_fragment").findViewById<RecyclerView>(R.id.rv_predefined_locations)
        waitFor("no predefined places") { places.measure(0, 0); places.layout(0, 0, 1000, 1000); places.childCount > 0 }
        withText(places, "Berlin").performClick()
        waitFor("the location page stayed") { frames(onboarding, 2); onboarding.findViewById<ViewPager>(R.id.onboarding_view_pager).currentItem == 1 }
        onboarding.findViewById<View>(R.id.btn_onboarding_favorites_done).performClick()
        val invitation = AppDriver.opened(onboarding, ValraNixActivity::class.java)
        waitFor("no invitation") { "Demo User" in texts(invitation.dialogView("guest_invitation")) }
        invitation.dialogView("guest_invitation").findViewById<View>(R.id.btn_invitation_continue).performClick()
        val name = invitation.dialogView("dialog_guest_shopping_share")
        name.findViewById<EditText>(R.id.et_guest_first_name).setText("Gina")
        // the last name is required: left empty, the confirm is refused and nothing reaches the backend
        name.findViewById<EditText>(R.id.et_guest_last_name).setText("")
        name.findViewById<View>(R.id.btn_guest_name_confirm).performClick()
        frames(invitation)
        assertTrue("no required error", name.findViewById<TextInputLayout>(R.id.input_guest_last_name).error != null)
        assertTrue("shared without a last name", sharedUsers(listId).isEmpty())
        // so is the first name: left empty, the confirm is refused; given with spaces around it, it is saved trimmed
        name.findViewById<EditText>(R.id.et_guest_first_name).setText("")
        name.findViewById<EditText>(R.id.et_guest_last_name).setText("Gast")
        name.findViewById<View>(R.id.btn_guest_name_confirm).performClick()
        frames(invitation)
        assertTrue("no required error", name.findViewById<TextInputLayout>(R.id.input_guest_first_name).error != null)
        assertTrue("shared without a first name", sharedUsers(listId).isEmpty())
        name.findViewById<EditText>(R.id.et_guest_first_name).setText(" Gina ")
        name.findViewById<View>(R.id.btn_guest_name_confirm).performClick()
        waitFor("not shared with the guest") { sharedUsers(listId).size == 1 }
        var saved: String? = null
        thread { saved = ServiceLocator.INSTANCE.accountViewModel.api.getUserDetails().execute().body()!!.name }.join()
        assertEquals("Gina", saved)
        // the invitation and the onboarding close; the accepted list is on the Lists tab
        waitFor("still on the invitation") { invitation.isFinishing && onboarding.isFinishing }
        assertFalse("the accept showed a connection error", ShadowToast.showedToast(main.getString(R.string.connection_error)))
        main.tap("Lists")
        waitFor("Picnic not on the guest's Lists tab") { "Picnic" in texts(main.findViewById(R.id.rv_shopping_list_overviews)) }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "sharing.friendlink"])
class FriendLinkJobTest {
    companion object {
        @JvmStatic @BeforeClass fun start() { AppDriver.startBackend() }
        @JvmStatic @AfterClass fun stop() = AppDriver.stopBackend()
    }

    /** A friend link: demo's link to become his friend, opened by ada (signed in), makes them friends on the backend. */
    @Test
    fun aFriendLinkIsOpenedAndAccepted() = with(Sharing) {
        val token = Regex("\"Token\":\"([^\"]+)\"").find(asDemo("Friend/Link/Create", "{}"))!!.groupValues[1]
        startAs("ada", "ada12345")
        AppDriver.startApp(tapped("https://www.shop.example/applink?actionType=FriendRequest&shareToken=$token"))
        waitFor("ada and demo not friends") { server { ServiceLocator.getImageCache().friendsRepository.apiClient.api.getFriends().execute().body()!!.data!! }.any { it.userId == 1L } }
    }
}
