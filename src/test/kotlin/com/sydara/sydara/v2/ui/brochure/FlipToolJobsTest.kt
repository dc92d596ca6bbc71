package com.sydara.sydara.v2.ui.brochure

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.brochure2.FlipToolFragment
import app.di.ServiceLocator
import app.drariza.CompanyStoresJobsTest
import app.sharing.Sharing
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import com.google.android.material.slider.Slider
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.BrochureMode
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackState
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingItemQuantityView
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.click
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import java.time.Duration

/**
 * The flip tool's jobs from the launcher, on Green Grocer's brochure of the stand-in backend (brochure 100, two
 * pages, the tags Apples and Bananas on page 1): page through and change the view mode, jump to a page,
 * a product tag's preview and its quick add, a manual selection onto a list, the brochure's link shared,
 * the products sheet's Add, its "+" and the list, the video mode, the stores near the brochure.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    instrumentedPackages = ["backend", "fliptooljobs", "com.google.firebase.dynamiclinks"],
    shadows = [RegionDecoderShadow::class, Sharing.ShortLinks::class, CompanyStoresJobsTest.MapHost::class]
)
class FlipToolJobsTest {

    companion object {
        private var server = ""

        @JvmStatic
        @BeforeClass
        fun startBackend() {
            server = AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    @After
    fun close() = AppDriver.closeAll()

    /**
     * The app from its launcher (the onboarding that a first start opens ended as its last step ends it), Green
     * Grocer's brochure tapped on the overview, and the flip tool that it opens once the brochure is shown.
     */
    private fun open(signedIn: Boolean = false): FlipToolActivity {
        val main = AppDriver.startApp()
        shadowOf(main).nextStartedActivity?.let { shadowOf(main).receiveResult(it, Activity.RESULT_OK, null) }
        if (signedIn) AppDriver.signIn(main, "demo", "demo1234")
        val list = main.findViewById<RecyclerView>(R.id.rv_brochures)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { "Green Grocer" in texts(it) && it.findViewById<View>(R.id.view_ripple_discover) != null }
        waitFor("no brochure row") { row() != null }
        row()!!.findViewById<View>(R.id.view_ripple_discover).performClick()
        var intent: Intent? = null
        waitFor { intent = shadowOf(main).nextStartedActivity; intent != null }
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent!!.component!!.className) as Class<FlipToolActivity>
        val activity = AppDriver.build(type, intent)
        waitFor("the brochure is not shown") { subtitle(activity).startsWith("page 1 of 2") }
        // Its pages loaded (the view loads them as it draws), the viewer offers its bottom bar (manual selection,
        // video, sort by discount).
        waitFor("no bottom bar") { AppDriver.frames(activity, 3); activity.findViewById<View>(R.id.btn_start_manual_selection).isShown }
        settle(brochureView(activity))
        return activity
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun toolbar(activity: FlipToolActivity) = activity.findViewById<BrochureToolbar>(R.id.toolbar)
    private fun brochureView(activity: FlipToolActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.fl_flip_tool) as FlipToolFragment).brochureView

    /** A toolbar menu item, tapped after the menu button. */
    private fun menu(activity: FlipToolActivity, item: (BrochureToolbar) -> View) {
        toolbar(activity).fakeOverflowButton.performClick()
        item(toolbar(activity)).performClick()
        idle()
    }

    /** A frame: the view works out its visible pages, and reports the current one, when it draws. */
    private fun draw(view: BrochureView) = view.draw(Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)))

    /** Lets the view's scrolling run its course, frame by frame. */
    private fun settle(view: BrochureView) = repeat(30) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        draw(view)
    }

    private fun swipeLeft(view: BrochureView) {
        val t = SystemClock.uptimeMillis()
        val y = view.height / 2f
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, view.width * 0.9f, y, 0))
        for (step in 1..8) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, MotionEvent.ACTION_MOVE, view.width * (0.9f - step * 0.1f), y, 0))
            draw(view)
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 90, MotionEvent.ACTION_UP, view.width * 0.1f, y, 0))
    }

    /** A tap on page 1's tag [index] beside its icon, or on the icon's centre ([onIcon]: it selects the tag for a quick add). */
    private fun tapTag(activity: FlipToolActivity, index: Int, onIcon: Boolean = false) {
        val view = brochureView(activity)
        val area = view.toScreen(view.pages[0].hotspots[index].bounds!!)
        val icon = view.toScreen(view.pages[0].hotspots[index].rect!!)
        val (x, y) = if (onIcon) icon.centerX() to icon.centerY() else area.left + 3 to area.top + 3
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppDriver.frames(activity)
    }

    private fun subtitle(activity: FlipToolActivity) = toolbar(activity).toolbarSubtitle.text.toString()

    @Test
    fun aSwipeTurnsThePageAndTheModeDialogLaysThePagesOutTopToBottomAndBackSideBySide() {
        val activity = open()
        val view = brochureView(activity)
        swipeLeft(view)
        settle(view)
        assertEquals("page 2 of 2", subtitle(activity).substringBefore(","))

        fun pick(mode: Int) {
            menu(activity) { it.brochureModeButton }
            val dialog = ShadowDialog.getLatestDialog()
            // A disabled mode takes no tap.
            dialog.findViewById<RadioButton>(mode).apply { assertTrue("mode not offered", isEnabled) }.performClick()
            dialog.findViewById<View>(R.id.btn_save_mode).performClick()
            idle()
            settle(view)
        }
        pick(R.id.btn_mode_vertical)
        assertEquals(BrochureMode.VERTICAL, view.mode)
        assertEquals(view.pages[0].bounds!!.left, view.pages[1].bounds!!.left)
        // and back to side by side
        pick(R.id.btn_mode_horizontal)
        assertEquals(BrochureMode.HORIZONTAL, view.mode)
    }

    @Test
    fun theJumpDialogOffersTheBrochuresPagesAndShowsTheOneTyped() {
        val activity = open()
        val view = brochureView(activity)
        menu(activity) { it.jumpToPageView }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val slider = dialog.findViewById<Slider>(R.id.rl_pages)!!
        assertEquals(listOf(1f, 2f, 1f), listOf(slider.valueFrom, slider.valueTo, slider.value))
        dialog.findViewById<EditText>(R.id.et_jump_to_page)!!.setText("2")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        settle(view)
        assertEquals("page 2 of 2", subtitle(activity).substringBefore(","))
        assertEquals(1, view.firstVisiblePage)
    }

    @Test
    fun aTappedProductTagShowsItsPreviewWithTitleAndPrice() {
        val activity = open()
        tapTag(activity, 0)
        val panel = activity.findViewById<View>(R.id.fl_product_info)
        // The manufacturer's words are held together (no-break spaces).
        waitFor("no preview: ${texts(panel)}") { "Apples by Orchard\u00A0Farm" in texts(panel) }
        assertEquals(listOf("approx. 1.99 €"), texts(panel).filter { "1.99" in it })
    }

    /** A tap on the centre of a tag's icon selects it for a quick add; Save puts that product on the list picked. */
    @Test
    fun aTapOnATagsIconQuickAddsItsProductToTheListPicked() {
        val activity = open(signedIn = true)
        tapTag(activity, 1, onIcon = true)
        waitFor("no Save") { activity.findViewById<View>(R.id.btn_save_manual_item).isShown }
        activity.findViewById<View>(R.id.btn_save_manual_item).performClick()
        waitFor("no list picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        AppDriver.withText(ShadowDialog.getLatestDialog().window!!.decorView, "Done").performClick()
        // Bananas (product 5002) on a list of demo's, once.
        waitFor("not on the backend") { Regex("\"Quantity\":1,[^}]*\"ProductID\":5002").containsMatchIn(URL("$server/ShoppingList/ForUser").readText()) }
    }

    /** The bottom bar's video button plays the brochure from top to bottom, up to its end. */
    @Test
    fun theVideoModePlaysTheBrochureToItsEnd() {
        val activity = open()
        val view = brochureView(activity)
        activity.findViewById<View>(R.id.btn_switch_to_video).performClick()
        waitFor("not played to the end") { settle(view); view.videoScroller.playbackState == VideoPlaybackState.FINISHED }
        assertEquals(BrochureMode.VERTICAL_VIDEO, view.mode)
        // The last page shows, the timeline is full and the bottom bar is back.
        assertEquals("page 2 of 2", subtitle(activity).substringBefore(","))
        assertEquals(100, activity.findViewById<SeekBar>(R.id.sb_video_timeline).progress)
        assertTrue(activity.findViewById<View>(R.id.btn_start_manual_selection).isShown)
    }

    /** The toolbar title's store dialog lists the stores near the brochure (its company's, around demo); a store opens in maps. */
    @Test
    fun theTitlesStoreDialogListsTheStoresNearbyAndAStoreOpensInMaps() {
        val activity = open(signedIn = true)
        toolbar(activity).toolbarTitle.performClick()
        fun stores() = AppDriver.fragment(activity, "store_dialog_fragment")?.view?.findViewById<RecyclerView>(R.id.rv_stores)
        waitFor("no stores") { AppDriver.frames(activity, 3); stores()?.let { "Green Grocer Mitte" in texts(it) } == true }
        AppDriver.withText(stores()!!, "Hauptstr. 1, 10115 Berlin").performClick()
        val maps = shadowOf(activity).nextStartedActivity
        assertEquals("com.google.android.apps.maps", maps.`package`)
        assertEquals("geo:52.5310,13.3849?q=52.5310,13.3849 (Green Grocer Mitte)", maps.data.toString())
    }

    @Test
    fun aManualSelectionGoesOnTheListPickedWithItsTypedComment() {
        val activity = open(signedIn = true)
        activity.findViewById<View>(R.id.btn_start_manual_selection).performClick()
        // The selection grows over the page as frames are drawn.
        waitFor("no selection") { AppDriver.frames(activity, 5); activity.findViewById<View>(R.id.btn_edit_manual_item).isShown }
        activity.click("Edit")
        waitFor { activity.findViewById<View>(R.id.link_details).isShown }
        activity.click("Details")
        activity.findViewById<EditText>(R.id.et_product_info).setText("ripe ones")
        activity.click("Add to list")
        waitFor("no list picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(texts(picker).toString(), "New list: Green Grocer" in texts(picker))
        AppDriver.withText(picker, "Done").performClick()
        // The new list and its item reach the backend (demo's lists: the backend's answers without a token are his).
        waitFor("not on the backend") { "\"Info\":\"ripe ones\"" in URL("$server/ShoppingList/ForUser").readText() }
        assertTrue(URL("$server/ShoppingList/ForUser").readText().contains("\"Name\":\"Green Grocer\""))
    }

    /** The products sheet ("sort by discount") of [activity], opened, and its row showing [title]. */
    private fun sheetRow(activity: FlipToolActivity, title: String): View {
        if (AppDriver.fragment(activity, "brochure_details_dialog_fragment")?.view == null) activity.findViewById<View>(R.id.btn_sort_by_discount).performClick()
        waitFor("no products sheet") { AppDriver.fragment(activity, "brochure_details_dialog_fragment")?.view != null }
        val products = AppDriver.fragment(activity, "brochure_details_dialog_fragment")!!.requireView().findViewById<RecyclerView>(R.id.rv_brochure_details)
        fun row() = (0 until products.childCount).map { products.getChildAt(it) }.firstOrNull { row -> texts(row).any { title in it } }
        waitFor("no $title in ${texts(products)}") { AppDriver.frames(activity, 3); row() != null }
        return row()!!
    }

    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    /** The user's stored list that holds [title]; its items' titles in Room and at the backend. */
    private fun listWith(title: String) = onWorker {
        builder.syncManager.shoppingListDao.getListsForCompany(builder.userDetailsInteractor.observeUserDetails().blockingGet().id)
            .single { list -> list.items.any { it.title == title } }
    }
    private fun titles(list: ShoppingList) = list.items.mapNotNull { it.title }.sorted()
    private fun remoteTitles(list: ShoppingList) = onWorker {
        builder.itemInteractor.shoppingItemRepository.apiClient.shoppingListApi.getListsForUser(1).execute().body()!!
            .singleOrNull { it.id == list.remoteId }?.items.orEmpty().mapNotNull { it.title }.sorted()
    }

    @Test
    fun theProductsSheetsAddsGoOnOneNewListAndTheToolbarOpensIt() {
        val activity = open(signedIn = true)
        sheetRow(activity, "Apples").findViewById<View>(R.id.btn_add_product).performClick()
        // The backend gets the product on a list of the user's.
        waitFor("not on the backend") { "\"ProductID\":5001" in URL("$server/ShoppingList/ForUser").readText() }
        // On the list now (the viewer opened from the overview: the user's lists as one), its "+" takes it to 2 there.
        waitFor("no quantity") { sheetRow(activity, "Apples").findViewById<View>(R.id.view_shopping_quantity).isShown }
        sheetRow(activity, "Apples").findViewById<ShoppingItemQuantityView>(R.id.view_shopping_quantity).increaseButton.performClick()
        waitFor("not 2 at the backend") { Regex("\"Quantity\":2,[^}]*\"ProductID\":5001").containsMatchIn(URL("$server/ShoppingList/ForUser").readText()) }
        // A second Add goes onto the list that the first one made, in Room and at the backend (no second new list).
        sheetRow(activity, "Tomatoes").findViewById<View>(R.id.btn_add_product).performClick()
        waitFor("Tomatoes not on the Apples list") { titles(listWith("Apples")) == listOf("Apples", "Tomatoes") }
        waitFor("not one list at the backend") { remoteTitles(listWith("Apples")) == listOf("Apples", "Tomatoes") }
        (activity.supportFragmentManager.findFragmentByTag("brochure_details_dialog_fragment") as androidx.fragment.app.DialogFragment).dialog!!.onBackPressed()
        // The list button counts the brochure's products on the user's lists (at the backend: these and what other tests put there).
        fun onLists() = Regex("\"Quantity\":(\\d+),[^}]*\"ItemID\":100[,}]").findAll(URL("$server/ShoppingList/ForUser").readText()).sumOf { it.groupValues[1].toInt() }
        waitFor("the list button doesn't count them") { AppDriver.frames(activity, 3); toolbar(activity).shoppingCountButton.text.toString() == "${onLists()}" }
        toolbar(activity).shoppingCountButton.performClick()
        // Brochures without a list of their own ask which list to open.
        waitFor("no list picker") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val picker = ShadowDialog.getLatestDialog().window!!.decorView
        // The list that the adds made opens (its name, and in brackets how many it holds: two Apples, one Tomatoes).
        val made = listWith("Apples")
        generateSequence(AppDriver.withText(picker, "${made.name} (3)")) { it.parent as? View }.first { it.isClickable }.performClick()
        AppDriver.withText(picker, "Done").performClick()
        var list: Intent? = null
        waitFor("no list opened") { list = shadowOf(activity).nextStartedActivity; list != null }
        assertEquals(ShoppingListActivity::class.java.name, list!!.component!!.className)
        assertEquals(made.listId, list!!.getLongExtra("shopping_list_id", 0))
        // A viewer opened for that list (as its rows open it; Home Market's brochure): its sheet's Add puts the blanket there.
        FlipToolActivity.start(activity, 101L, startPageIndex = 0, shoppingListId = made.listId)
        val forList = AppDriver.opened(activity, FlipToolActivity::class.java)
        waitFor("no bottom bar") { AppDriver.frames(forList, 3); forList.findViewById<View>(R.id.btn_sort_by_discount).isShown }
        sheetRow(forList, "Wool blanket").findViewById<View>(R.id.btn_add_product).performClick()
        waitFor("the blanket not on the list") { titles(listWith("Apples")) == listOf("Apples", "Tomatoes", "Wool blanket") }
        waitFor("not there at the backend") { remoteTitles(listWith("Apples")) == listOf("Apples", "Tomatoes", "Wool blanket") }
    }

    /**
     * The flip tool opened from a list (its Share menu item shows only then; FlipToolActivity.start as the list's
     * item button calls it, OpenBrochurePageLambda) shares the brochure's link through the share sheet.
     */
    @Test
    fun theMenuSharesTheBrochuresLinkThroughTheShareSheet() {
        val main = AppDriver.startApp()
        shadowOf(main).nextStartedActivity?.let { shadowOf(main).receiveResult(it, Activity.RESULT_OK, null) }
        FlipToolActivity.start(main, 100L, startPageIndex = 0, shoppingListId = 1L)
        val activity = AppDriver.opened(main, FlipToolActivity::class.java)
        waitFor("the brochure is not shown") { subtitle(activity).startsWith("page 1 of 2") }
        menu(activity) { it.sharedContentButton }
        var chooser: Intent? = null
        waitFor("nothing shared") { chooser = shadowOf(activity).nextStartedActivity; chooser != null }
        // The app's builder asked Dynamic Links for the brochure's link; the share sheet offers the short link.
        assertTrue(Sharing.linksAsked.toString(), "itemId%3D100" in Sharing.linksAsked.last().toString())
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("https://link.shop.example/s${Sharing.linksAsked.size}", shared.getStringExtra(Intent.EXTRA_TEXT))
    }
}
