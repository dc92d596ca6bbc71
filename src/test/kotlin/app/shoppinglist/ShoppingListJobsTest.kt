package app.shoppinglist

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import org.robolectric.shadows.ShadowSpeechRecognizer
import androidx.test.platform.app.InstrumentationRegistry
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.fragment.app.DialogFragment
import app.brochure.list.BrochureAdapter
import app.di.ServiceLocator
import app.shoppinglist3.ShoppingListBuilder
import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import android.os.SystemClock
import android.view.MotionEvent
import app.brochure2.FlipToolFragment
import com.sydara.sydara.ProductInfoActivity
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.sydara.sydara.v2.ui.brochure.BrochureToolbar
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity
import com.sydara.sydara.v2.ui.brochure.FlipToolActivityWithWindowTransition
import com.sydara.sydara.v2.ui.brochure.RegionDecoderShadow
import testsupport.AppDriver
import testsupport.JobTest
import testsupport.AppDriver.click
import testsupport.AppDriver.fragment
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.withText
import org.json.JSONObject
import java.net.URL
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The list jobs from the start, signed in as demo against the stand-in backend: the Lists tab, a list made in its name
 * dialog and opened, its items added, edited and commented on the list screen. Each job is a class of its own below,
 * in a sandbox of its own (the app's singletons live as long as the sandbox).
 */
abstract class ShoppingListJobsTest : JobTest() {

    protected lateinit var main: MainActivity

    @Before
    fun openListsTab() {
        // A touch screen: a field that loses its focus leaves none behind.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true)
        main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.action_shopping_lists).performClick()
        frames(main)
    }

    /** Room refuses the main thread: the test's reads of what the app stored run here. */
    protected val worker = Executors.newSingleThreadExecutor()
    protected fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    protected val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    protected fun stored(name: String) = onWorker {
        builder.syncManager.shoppingListDao.getListsForCompany(builder.userDetailsInteractor.observeUserDetails().blockingGet().id)
    }.single { it.name == name }
    protected fun storedItems(name: String) = stored(name).items.filter { !it.markedForDeletion }
        .sortedBy { it.title }.map { "${it.title} ${it.quantity} ${it.completed}" }
    /** The items of the list as the stand-in backend holds them. */
    protected fun remoteItems(name: String) = onWorker {
        val api = builder.itemInteractor.shoppingItemRepository.apiClient.shoppingListApi
        api.getListsForUser(1).execute().body()!!.single { it.name == name }.items.orEmpty()
    }.sortedBy { it.title }.map { "${it.title} ${it.quantity} ${it.completed}" }

    /** The Lists tab's "new list" button, the name typed in its dialog: the list screen opens. */
    protected fun newList(name: String): ShoppingListActivity {
        main.findViewById<RecyclerView>(R.id.rv_shopping_list_favorites).getChildAt(0).findViewById<View>(R.id.cv_container).performClick()
        nameDialog(main, name)
        return AppDriver.opened(main, ShoppingListActivity::class.java).also { screen ->
            frames(screen)
            waitFor("list $name not shown") { name in texts(screen.window.decorView) }
        }
    }

    protected fun nameDialog(activity: androidx.fragment.app.FragmentActivity, name: String) {
        waitFor { fragment(activity, "shopping_list_creation_dialog_fragment") != null }
        val view = fragment(activity, "shopping_list_creation_dialog_fragment")!!.requireView()
        view.findViewById<View>(R.id.rb_custom_name).performClick()
        view.findViewById<EditText>(R.id.et_shopping_list_name).setText(name)
        view.findViewById<View>(R.id.btn_action_ok).performClick()
    }

    /** Typed into the list's search field and sent: the item appears on the list's page. */
    protected fun add(screen: ShoppingListActivity, vararg titles: String) = titles.forEach { title ->
        val search = screen.findViewById<EditText>(R.id.et_search_catalog)
        search.setText(title)
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("$title not on the list") { frames(screen, 2); title in page(screen) }
    }

    /** The rows of the list page on screen. */
    protected fun pageView(screen: Activity): RecyclerView {
        val pager = screen.findViewById<ViewPager2>(R.id.pager_shopping_list)
        val pages = pager.getChildAt(0) as RecyclerView
        val current = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return current.findViewById(R.id.rv_shopping_list)
    }

    protected fun page(screen: Activity): List<String> = runCatching { texts(pageView(screen)) }.getOrDefault(emptyList())

    /** The items of the page on screen, in their rows' order. */
    protected fun shown(screen: Activity) = (pageView(screen).adapter as ShoppingListAdapter).items
        .filterIsInstance<ShoppingListAdapter.ShoppingItemEntry>().map { it.item.title }

    /** The row of the item titled so on the page on screen (once it is laid out). */
    protected fun row(screen: Activity, title: String): View {
        fun find() = pageView(screen).let { rows -> (0 until rows.childCount).map { rows.getChildAt(it) } }
            .singleOrNull { it.findViewById<TextView>(R.id.tv_shopping_item_header)?.text?.toString() == title }
        waitFor("no row $title in ${page(screen)}") {
            val rows = pageView(screen)
            val at = (rows.adapter as ShoppingListAdapter).items.indexOfFirst { it is ShoppingListAdapter.ShoppingItemEntry && it.item.title == title }
            if (at >= 0) rows.scrollToPosition(at)
            frames(screen, 2); find() != null
        }
        return find()!!
    }

    protected fun tabs(screen: Activity) = screen.findViewById<TabLayout>(R.id.tabs_shopping_list_publishers).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }
}

@Config(instrumentedPackages = ["backend", "lists.newlist"])
class NewListJobTest : ShoppingListJobsTest() {
    @Test
    fun aListMadeInTheNameDialogOpensUnderItsName() {
        val screen = newList("Barbecue")
        assertEquals("Barbecue", screen.findViewById<TextView>(R.id.btn_shopping_list_name).text.toString())
        waitFor("not stored") { runCatching { stored("Barbecue") }.isSuccess }
    }
}

@Config(instrumentedPackages = ["backend", "lists.opened"])
class OpenedListJobTest : ShoppingListJobsTest() {
    @Test
    fun anOpenedListShowsItsItemsUnderTheirSummaryAndIsRenamed() {
        val screen = newList("Week")
        add(screen, "Milk")
        assertTrue("Milk" in page(screen))
        screen.findViewById<View>(R.id.btn_shopping_list_name).performClick()
        nameDialog(screen, "Weekend")
        waitFor("not renamed") { "Weekend" in texts(screen.findViewById(R.id.btn_shopping_list_name)) }
        assertEquals(listOf("Milk 1 false"), storedItems("Weekend"))
    }
}

@Config(instrumentedPackages = ["backend", "lists.rowdone"])
class ListRowDoneAndDeleteJobTest : ShoppingListJobsTest() {
    @Test
    fun aListRowMarksItsListDoneAndAnotherIsDeleted() {
        for (name in listOf("Week", "Old")) {
            val screen = newList(name)
            waitFor("$name not on the server") { runCatching { stored(name).remoteId > 0 }.getOrDefault(false) }
            // Old holds an item: the backend's copy of the list moves on to a newer version.
            if (name == "Old") add(screen, "Milk").also { waitFor("Milk not on the server") { remoteItems("Old") == listOf("Milk 1 false") } }
        }
        val rv = main.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        waitFor("lists not shown: ${texts(rv)}") { frames(main, 2); texts(rv).containsAll(listOf("Week", "Old")) }
        fun listRow(name: String, list: RecyclerView = rv) = withText(list, name).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === list } }
        waitFor("Old's caption") { frames(main, 2); listRow("Old").findViewById<TextView>(R.id.tv_shopping_overview_caption).text.startsWith("Items open: 1") }
        listRow("Old").findViewById<View>(R.id.btn_delete_shopping_list).performClick()
        listRow("Week").findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        // "done" shows once the row is bound expanded, and a user taps it then (the body tap toggles the bound state).
        waitFor("not expanded") { frames(main); listRow("Week").findViewById<View>(R.id.btn_mark_as_done).visibility == View.VISIBLE }
        listRow("Week").findViewById<View>(R.id.btn_mark_as_done).performClick()
        // A tap on the row's body straight after "done" collapses the row and leaves the list done.
        listRow("Week").findViewById<View>(R.id.shopping_list_overview_container).performClick()
        waitFor("not stored") { frames(main, 2); !stored("Week").metaInfo.isExpanded && stored("Old").metaInfo.markedForDeletion }
        waitFor("not done at the backend") { onWorker { builder.syncManager.apiClient.shoppingListApi.getListsForUser(1).execute().body()!! }.single { it.name == "Week" }.isCompleted }
        assertTrue("not done in Room", stored("Week").metaInfo.isCompleted)
        waitFor("still listed") { frames(main, 2); texts(rv).none { it in listOf("Week", "Old") } }
        main.findViewById<TabLayout>(R.id.tabs_overview).getTabAt(1)!!.select()
        val pages = main.findViewById<ViewPager2>(R.id.pager_overviews).getChildAt(0) as RecyclerView
        val done = pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        waitFor("not on the Completed page: ${texts(done)}") { frames(main, 2); "Week" in texts(done) }
        assertTrue("not collapsed", listRow("Week", done).findViewById<View>(R.id.btn_shopping_list_expand).rotation == 0f)
        // The sync (shopping_data_sync, as the tab's pull schedules it: SharedListsReload) deletes Old at the backend,
        // and the tab still doesn't show it.
        builder.syncManager.scheduleSync(onWorker { builder.userDetailsInteractor.observeUserDetails().blockingGet().id }, ShoppingListAccess.FULL)
        waitFor("Old still at the backend") { frames(main, 2); onWorker { builder.syncManager.apiClient.shoppingListApi.getListsForUser(1).execute().body()!! }.none { it.name == "Old" } }
        waitFor("Old shown again") { frames(main, 2); "Old" !in texts(rv) && "Week" !in texts(rv) }
    }
}

@Config(instrumentedPackages = ["backend", "lists.quantity"])
class ItemQuantityJobTest : ShoppingListJobsTest() {
    @Test
    fun aRowStepsItsQuantityIsTickedDoneAndIsRemovedAfterAsking() {
        val screen = newList("Week")
        add(screen, "Milk", "Tea", "Eggs")
        row(screen, "Milk").findViewById<View>(R.id.btn_increase_amount).performClick()
        waitFor("not stepped") { "Milk 2 false" in storedItems("Week") }
        // Ticked as soon as the step shows, as a user does: the step's sync may still write the list and rebind the row
        // before the tick is stored (200 ms later); the tick stays.
        row(screen, "Milk").findViewById<View>(R.id.btn_shopping_item_completed).performClick()
        waitFor("not ticked") { "Milk 2 true" in storedItems("Week") }
        row(screen, "Eggs").findViewById<View>(R.id.btn_decrease_amount).performClick()
        frames(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val expected = listOf("Milk 2 true", "Tea 1 false")
        waitFor("not stored") { frames(screen, 2); storedItems("Week") == expected }
        waitFor("not sent") { remoteItems("Week") == expected }
        waitFor("still shown") { frames(screen, 2); shown(screen) == listOf("Tea", "Milk") }
    }
}

@Config(instrumentedPackages = ["backend", "lists.copy"])
class ListCopyJobTest : ShoppingListJobsTest() {
    @Test
    fun aListRowIsCopiedUnderItsCopyNameWithItsItemsUntickedAndTheListsItemsAreCopiedToIt() {
        val screen = newList("Party")
        add(screen, "Milk", "Tea")
        // The copy of items sends their server ids: the tick redraws the summary row with them.
        waitFor("not on the server") { stored("Party").items.all { it.remoteShoppingItemId > 0 } }
        row(screen, "Milk").findViewById<View>(R.id.btn_shopping_item_completed).performClick()
        waitFor("not ticked") { storedItems("Party") == listOf("Milk 1 true", "Tea 1 false") }
        val rv = main.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        fun listRow() = withText(rv, "Party").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === rv } }
        // The Lists tab's row says how many of its items are done.
        waitFor("no caption") { frames(main, 2); "Party" in texts(rv) && listRow().findViewById<TextView>(R.id.tv_shopping_overview_caption).text.startsWith("1 of 2 items done") }
        listRow().findViewById<View>(R.id.btn_copy_shopping_list).performClick()
        waitFor { fragment(main, "copy_overview_dialog") != null }
        fragment(main, "copy_overview_dialog")!!.requireView().findViewById<View>(R.id.btn_action_ok).performClick()
        waitFor("no copy") { runCatching { storedItems("Party (copy)") == listOf("Milk 1 false", "Tea 1 false") }.getOrDefault(false) }
        // Party's items copied to the copy (once it is on the server): the summary's options, their copy button, the
        // copy picked in the dialog.
        waitFor("copy not on the server") { stored("Party (copy)").remoteId > 0 }
        val rows = pageView(screen).apply { scrollToPosition(0) }
        frames(screen)
        val summary = (0 until rows.childCount).map { rows.getChildAt(it) }.first { it.findViewById<View>(R.id.btn_shopping_list_options)?.isShown == true }
        summary.findViewById<View>(R.id.btn_shopping_list_options).performClick()
        summary.findViewById<View>(R.id.btn_copy_shopping_list).performClick().also { frames(screen) }
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: error("no copy dialog")
        assertEquals(listOf("Party (copy)"), texts(dialog.listView))
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val expected = listOf("Milk 1 false", "Milk 1 true", "Tea 1 false", "Tea 1 false")
        waitFor("not copied") { frames(screen, 2); storedItems("Party (copy)") == expected }
        waitFor("not sent") { remoteItems("Party (copy)") == expected }
    }
}

@Config(instrumentedPackages = ["backend", "lists.comment"])
class ItemCommentJobTest : ShoppingListJobsTest() {
    @Test
    fun anItemsNoteOpensItsCommentWhichIsSavedAndTheRowsCommentSheetPostsAComment() {
        val screen = newList("Dinner")
        add(screen, "Milk")
        row(screen, "Milk").findViewById<View>(R.id.tv_shopping_item_note).performClick()
        waitFor { fragment(screen, "shopping_item_comment") != null }
        val dialog = fragment(screen, "shopping_item_comment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_shopping_item_comment).setText("lactose free")
        dialog.findViewById<View>(R.id.btn_save_shopping_item_comment).performClick()
        waitFor("not saved") { stored("Dinner").items.single().sharedComment == "lactose free" }
        // The row's "add comment" sheet (the item on the server, whose id the sheet takes): the comment is posted.
        waitFor("not on the server") { stored("Dinner").items.single().remoteShoppingItemId > 0 }
        row(screen, "Milk").findViewById<View>(R.id.btn_add_new_comment).performClick()
        waitFor { fragment(screen, "shopping_list_field_creation") != null }
        val sheet = fragment(screen, "shopping_list_field_creation")!!.requireView()
        sheet.findViewById<EditText>(R.id.et_comment).setText("veggie ones for Mia")
        sheet.findViewById<View>(R.id.btn_send).performClick()
        val list = stored("Dinner")
        fun posted() = JSONObject(URL("${System.getProperty("sydara.backend")}/Share/Shared/Field/ShoppingList/${list.remoteId}").readText())
            .getJSONArray("Data").let { all -> (0 until all.length()).map { all.getJSONObject(it).run { "${getLong("ItemId")} ${getString("Title")}" } } }
        waitFor("not posted") { posted() == listOf("${list.items.single().remoteShoppingItemId} veggie ones for Mia") }
        waitFor("no comment on Milk's row") { frames(screen, 2); "veggie ones for Mia" in texts(row(screen, "Milk")) }
    }
}

@Config(instrumentedPackages = ["backend", "lists.grouping"])
class CommentsAndGroupingJobTest : ShoppingListJobsTest() {
    @Test
    fun showCommentsCollapseAllAndGroupingCompletedItemsPutsATickedItemOnTheDonePage() {
        val screen = newList("Week")
        add(screen, "Milk", "Tea")
        // Two comments on Milk through the comment sheet: from the row's "add a comment", then from its first comment's.
        waitFor("not on the server") { stored("Week").items.all { it.remoteShoppingItemId > 0 } }
        fun bound() = (pageView(screen).adapter as ShoppingListAdapter).items.filterIsInstance<ShoppingListAdapter.ShoppingItemEntry>().map { it.item }
        fun comment(add: View, text: String) {
            add.performClick()
            waitFor { fragment(screen, "shopping_list_field_creation")?.view != null }
            fragment(screen, "shopping_list_field_creation")!!.requireView().run {
                findViewById<EditText>(R.id.et_comment).setText(text)
                findViewById<View>(R.id.btn_send).performClick()
            }
            waitFor("no comment on Milk") { frames(screen, 2); fragment(screen, "shopping_list_field_creation") == null && bound().single { it.title == "Milk" }.comments.any { it.title == text } }
        }
        comment(row(screen, "Milk").findViewById(R.id.btn_add_new_comment), "lactose free")
        comment(row(screen, "Milk").findViewById<RecyclerView>(R.id.rv_comments).getChildAt(0).findViewById(R.id.btn_add_new_comment), "the big one")
        // "Show comments": the row shows every comment.
        shadowOf(screen).clickMenuItem(R.id.action_expand_comments)
        waitFor("not every comment on Milk's row") { frames(screen, 2); texts(row(screen, "Milk")).containsAll(listOf("the big one", "lactose free")) }
        // "Collapse all": the items, stored and shown, stay collapsed as the list emits again (a tick, the Done page added).
        val collapsed = ShoppingItemDisplayState.COLLAPSED.ordinal
        shadowOf(screen).clickMenuItem(R.id.action_collapse_all)
        waitFor("not collapsed") { frames(screen, 2); (stored("Week").items + bound()).all { it.displayStateOrdinal == collapsed } }
        shadowOf(screen).clickMenuItem(R.id.action_group_completed_items)
        row(screen, "Tea").findViewById<View>(R.id.btn_shopping_item_completed).performClick()
        waitFor("no Done page") { frames(screen, 2); tabs(screen).contains("Done") && "Tea 1 true" in storedItems("Week") }
        assertEquals(listOf(collapsed, collapsed), stored("Week").items.map { it.displayStateOrdinal })
        // A tap on another tab expands them, as before.
        screen.findViewById<TabLayout>(R.id.tabs_shopping_list_publishers).let { it.selectTab(it.getTabAt(tabs(screen).indexOf("Done"))) }
        waitFor("not on the Done page") { frames(screen, 2); shown(screen) == listOf("Tea") }
        waitFor("not expanded") { stored("Week").items.all { it.displayStateOrdinal == ShoppingItemDisplayState.EXPANDED.ordinal } }
    }
}

@Config(instrumentedPackages = ["backend", "lists.catalog"])
class CatalogAndMicJobTest : ShoppingListJobsTest() {
    @Test
    fun theCatalogButtonShowsTheCatalogsCategoriesAndTheMicAddsWhatIsSaid() {
        // A speech recognizer on the device, the microphone allowed: the list screen offers its mic.
        val recognizer = ComponentName("speech", "speech.Recognizer")
        shadowOf(main.packageManager).apply { addServiceIfNotPresent(recognizer); addIntentFilterForService(recognizer, IntentFilter(RecognitionService.SERVICE_INTERFACE)) }
        shadowOf(main.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val screen = newList("Week")
        // the search field tapped: the catalog button shows beside it
        screen.findViewById<View>(R.id.et_search_catalog).requestFocus()
        frames(screen)
        screen.findViewById<View>(R.id.btn_open_catalog_toolbar).performClick()
        val catalog = screen.findViewById<View>(R.id.card_shopping_catalog)
        waitFor("no categories in ${texts(catalog)}") { frames(screen, 2); "Fruit and vegetables" in texts(catalog) }
        // The mic: the recognizer hears "Paper plates", which goes on the list.
        screen.findViewById<View>(R.id.fab_voice_input).apply { assertTrue(isShown) }.performClick()
        waitFor("not listening") { frames(screen, 2); screen.findViewById<View>(R.id.speech_recognition_view).isShown }
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(Bundle().apply {
            putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("Paper plates"))
        })
        waitFor("not stored") { frames(screen, 2); storedItems("Week") == listOf("Paper plates 1 false") }
    }
}

@Config(instrumentedPackages = ["backend", "lists.companypicker"])
class CompanyPickerJobTest : ShoppingListJobsTest() {
    @Test
    fun theCompanyPickerOffersTheRetailers() {
        val favorites = main.findViewById<RecyclerView>(R.id.rv_shopping_list_favorites)
        waitFor("no add button") { frames(main, 2); favorites.childCount > 1 }
        favorites.getChildAt(favorites.childCount - 1).findViewById<View>(R.id.cv_container).performClick()
        waitFor { fragment(main, "company_picker_dialog") != null }
        val picker = fragment(main, "company_picker_dialog")!!.requireView()
        waitFor("no retailers in ${texts(picker)}") { frames(main, 2); texts(picker).containsAll(listOf("Green Grocer", "Home Market")) }
    }
}


@Config(instrumentedPackages = ["backend", "lists.brochureitem"], shadows = [RegionDecoderShadow::class])
class BrochureItemJobTest : ShoppingListJobsTest() {
    private fun BrochureToolbar.page() = toolbarSubtitle.text.toString().substringBefore(",")

    @Test
    fun anItemAddedOnABrochurePageOpensThatPageFromTheList() {
        val screen = newList("Week")
        // Green Grocer's brochure from the home tab, turned to page 2 (the jump dialog): its tag Tomatoes tapped
        main.findViewById<View>(R.id.action_brochures).performClick()
        val brochures = main.findViewById<RecyclerView>(R.id.rv_brochures)
        waitFor("no brochure") { frames(main, 2); "Green Grocer" in texts(brochures) }
        withText(brochures, "Green Grocer").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === brochures } }
            .findViewById<View>(R.id.view_ripple_discover).performClick()
        val flip = AppDriver.opened(main, FlipToolActivityWithWindowTransition::class.java)
        val toolbar = flip.findViewById<BrochureToolbar>(R.id.toolbar)
        waitFor("the brochure is not shown") { frames(flip, 2); toolbar.page() == "page 1 of 2" }
        toolbar.fakeOverflowButton.performClick()
        toolbar.jumpToPageView.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).let { it.findViewById<EditText>(R.id.et_jump_to_page)!!.setText("2"); it.getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        waitFor("not on page 2") { frames(flip, 2); toolbar.page() == "page 2 of 2" }
        val view = (flip.supportFragmentManager.findFragmentById(R.id.fl_flip_tool) as FlipToolFragment).brochureView
        val at = view.toScreen(view.pages[1].hotspots[0].bounds!!)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { view.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 50, it, at.left + 3, at.top + 3, 0)) }
        // its preview's add button, the list picked
        val panel = flip.findViewById<View>(R.id.fl_product_info)
        waitFor("no preview: ${texts(panel)}") { frames(flip, 2); texts(panel).any { "Tomatoes" in it } }
        panel.findViewById<View>(R.id.btn_product_checklist).performClick()
        waitFor("no list picker") { frames(flip, 2); ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_shopping_lists) != null }
        val picker = ShadowDialog.getLatestDialog()
        val lists = picker.findViewById<RecyclerView>(R.id.rv_shopping_lists)
        withText(lists, "Week (0)").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === lists } }.performClick()
        picker.findViewById<View>(R.id.btn_done).performClick()
        // on the list: the item's row opens its product, whose brochure link opens the brochure at the item's page
        waitFor("not on the list: ${shown(screen)}") { frames(screen, 2); shown(screen) == listOf("Tomatoes") }
        // A tap on the list's Green Grocer tab opens the brochure chooser on the retailer's brochures; Back closes it.
        screen.findViewById<TabLayout>(R.id.tabs_shopping_list_publishers).getTabAt(tabs(screen).indexOf("Green Grocer"))!!.view.performClick()
        waitFor("no brochure chooser on ${tabs(screen)}") { frames(screen, 2); fragment(screen, "choose_brochure_dialog_fragment")?.view != null }
        val chooser = fragment(screen, "choose_brochure_dialog_fragment") as DialogFragment
        val latest = chooser.requireView().findViewById<RecyclerView>(R.id.rv_shopping_latest_brochures)
        fun shownBrochures() = (0 until latest.childCount).mapNotNull { (latest.getChildViewHolder(latest.getChildAt(it)) as BrochureAdapter.BrochureViewHolder).brochure?.name }
        waitFor("no brochures in the chooser: ${shownBrochures()}") { frames(screen, 2); latest.isShown && shownBrochures() == listOf("Weekly fresh offers") }
        chooser.dialog!!.onBackPressed()
        waitFor("the chooser stays open") { frames(screen, 2); fragment(screen, "choose_brochure_dialog_fragment") == null }
        // A tap on the row's title (the row scrolled to its top) does what the row's listener does: the item's
        // product opens in its regular view.
        val rows = pageView(screen)
        val row = (rows.adapter as ShoppingListAdapter).items.indexOfFirst { it is ShoppingListAdapter.ShoppingItemEntry }
        waitFor("no row") { (rows.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(row, 0); frames(screen, 2); rows.findViewHolderForAdapterPosition(row) != null }
        val title = rows.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<View>(R.id.tv_shopping_item_header)
        val on = IntArray(2).also { title.getLocationInWindow(it) }
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { screen.window.decorView.dispatchTouchEvent(MotionEvent.obtain(down, down + it * 50, it, on[0] + title.width / 2f, on[1] + title.height / 2f, 0)) }
        val product = AppDriver.opened(screen, ProductInfoActivity::class.java)
        assertEquals(ProductViewMode.REGULAR, product.intent.getSerializableExtra("view_mode"))
        waitFor("no product") { frames(product, 2); texts(product.window.decorView).any { "Tomatoes" in it } }
        product.findViewById<View>(R.id.link_source_brochure).performClick()
        val opened = AppDriver.opened(product, FlipToolActivity::class.java)
        val openedToolbar = opened.findViewById<BrochureToolbar>(R.id.toolbar)
        waitFor("not at page 2: ${openedToolbar.page()}") { frames(opened, 2); openedToolbar.page() == "page 2 of 2" }
    }
}

/**
 * An item's comment for the list's other members: demo's comment on Milk of his list (written on his other device, at the stand-in's
 * ShoppingListField) shows on Milk's row for anna, a member of the list (its link), who opens the list.
 */
@Config(instrumentedPackages = ["backend", "lists.sharedcomment"])
class SharedItemCommentJobTest : ShoppingListJobsTest() {
    @Test
    fun aCommentOnAnItemShowsOnTheRowOfAnotherMemberOfTheList() = with(app.sharing.Sharing) {
        val list = JSONObject(asDemo("ShoppingList/create", """{"Name":"Picnic","Items":[{"Title":"Milk","Quantity":1}]}"""))
        val milk = list.getJSONArray("Items").getJSONObject(0).getLong("ID")
        asDemo("ShoppingListField/${list.getLong("ID")}", """{"Type":3,"Title":"veggie ones for Mia","ItemId":$milk,"Position":0}""")
        val token = Regex("\"Token\":\"([^\"]+)\"").find(asDemo("Share/Link/Create", """{"ShoppingListId":${list.getLong("ID")},"Comment":"c","Permission":1,"AddFriend":false}"""))!!.groupValues[1]
        startAs("anna")
        val anna = AppDriver.startApp(tapped("https://www.shop.example/applink?actionType=ShareShoppingList&shareToken=$token"))
        waitFor("not shared with anna") { server { it.getReceivedShoppingLists().execute().body()!!.data!! }.any { it.name == "Picnic" } }
        anna.tap("Lists")
        val lists = anna.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        waitFor("Picnic not on anna's Lists tab") { frames(anna, 2); "Picnic" in texts(lists) }
        // a tap on the row's strip of logos opens the list
        val strip = rows(lists).single { "Picnic" in texts(it) }.findViewById<View>(R.id.view_completed_companies)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { strip.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 50, it, 1f, 1f, 0)) }
        val screen = AppDriver.opened(anna, ShoppingListActivity::class.java)
        waitFor("no comment on Milk's row") { frames(screen, 2); "veggie ones for Mia" in texts(row(screen, "Milk")) }
    }
}

/**
 * An opened list of typed items, left: its expanded row's strip shows the user's own company (the items' reference id 0),
 * whose logo opens the list again. A sandbox of its own: in OpenedListJobTest's, a second start's Lists tab doesn't list a list made then.
 */
@Config(instrumentedPackages = ["backend", "lists.typeditems"])
class TypedItemsListJobTest : ShoppingListJobsTest() {
    @Test
    fun aListOfTypedItemsOpensAgainFromTheOwnCompanyOnItsRow() {
        val screen = newList("Lake picnic")
        add(screen, "Charcoal", "Sausages")
        screen.onBackPressed()
        val rv = main.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        fun listRow() = withText(rv, "Lake picnic").let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === rv } }
        waitFor("Lake picnic not listed") { frames(main, 2); "Lake picnic" in texts(rv) }
        listRow().findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        val strip = { listRow().findViewById<View>(R.id.view_completed_companies) }
        waitFor("no strip of logos on the expanded row") { frames(main, 2); strip().isShown && strip().width > 0 }
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { strip().dispatchTouchEvent(MotionEvent.obtain(t, t + it * 50, it, strip().width / 2f, strip().height / 2f, 0)) }
        val list = AppDriver.opened(main, ShoppingListActivity::class.java)
        assertEquals(0L, list.intent.getLongExtra("publisher_ref_id", -1))
        waitFor("items not shown") { frames(list, 2); shown(list).toSet() == setOf("Charcoal", "Sausages") }
    }
}

/** A row's swipe buttons: its Copy copies the item to another list (the move-or-copy dialog), its Delete removes it after asking. */
@Config(instrumentedPackages = ["backend", "lists.itemcopy"])
class ItemCopyAndDeleteJobTest : ShoppingListJobsTest() {
    @Test
    fun aRowsCopyCopiesItsItemToAnotherListAndItsDeleteRemovesIt() {
        newList("Other")
        val screen = newList("Week")
        add(screen, "Milk", "Tea")
        waitFor("not on the server") { stored("Other").remoteId > 0 && stored("Week").items.all { it.remoteShoppingItemId > 0 } }
        row(screen, "Milk").findViewById<View>(R.id.btn_copy_item).performClick().also { frames(screen) }
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog ?: error("no copy dialog")
        assertEquals(listOf("Other"), texts(dialog.listView))
        dialog.listView.performItemClick(dialog.listView.getChildAt(0), 0, 0)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("not copied") { frames(screen, 2); storedItems("Other") == listOf("Milk 1 false") }
        row(screen, "Tea").findViewById<View>(R.id.btn_delete_shopping_item).performClick().also { frames(screen) }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("not removed") { frames(screen, 2); storedItems("Week") == listOf("Milk 1 false") }
    }
}
