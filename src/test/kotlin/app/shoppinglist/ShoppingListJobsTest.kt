package app.shoppinglist

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.ServiceLocator
import app.shoppinglist3.ShoppingListBuilder
import com.google.android.material.tabs.TabLayout
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppDriver
import testsupport.AppDriver.click
import testsupport.AppDriver.fragment
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.withText
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The list jobs from the start, signed in as demo against the stand-in backend: the Lists tab, a list made in its name
 * dialog and opened, its items added, edited and commented on the list screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["backend", "backend.lists"])
class ShoppingListJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() = AppDriver.stopBackend()
    }

    private lateinit var main: MainActivity

    @Before
    fun openListsTab() {
        main = AppDriver.startApp()
        AppDriver.signIn(main, "demo", "demo1234")
        main.findViewById<View>(R.id.action_shopping_lists).performClick()
        frames(main)
    }

    /** Room refuses the main thread: the test's reads of what the app stored run here. */
    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    private fun stored(name: String) = onWorker {
        builder.syncManager.shoppingListDao.getListsForCompany(builder.userDetailsInteractor.observeUserDetails().blockingGet().id)
    }.single { it.name == name }
    private fun storedItems(name: String) = stored(name).items.filter { !it.markedForDeletion }
        .sortedBy { it.title }.map { "${it.title} ${it.quantity} ${it.completed}" }
    /** The items of the list as the stand-in backend holds them. */
    private fun remoteItems(name: String) = onWorker {
        val api = builder.itemInteractor.shoppingItemRepository.apiClient.shoppingListApi
        api.getListsForUser(1).execute().body()!!.single { it.name == name }.items.orEmpty()
    }.sortedBy { it.title }.map { "${it.title} ${it.quantity} ${it.completed}" }

    /** The Lists tab's "new list" button, the name typed in its dialog: the list screen opens. */
    private fun newList(name: String): ShoppingListActivity {
        main.findViewById<RecyclerView>(R.id.rv_shopping_list_favorites).getChildAt(0).findViewById<View>(R.id.cv_container).performClick()
        nameDialog(main, name)
        return AppDriver.opened(main, ShoppingListActivity::class.java).also { screen ->
            frames(screen)
            waitFor("list $name not shown") { name in texts(screen.window.decorView) }
        }
    }

    private fun nameDialog(activity: androidx.fragment.app.FragmentActivity, name: String) {
        waitFor { fragment(activity, "shopping_list_creation_dialog_fragment") != null }
        val view = fragment(activity, "shopping_list_creation_dialog_fragment")!!.requireView()
        view.findViewById<View>(R.id.rb_custom_name).performClick()
        view.findViewById<EditText>(R.id.et_shopping_list_name).setText(name)
        view.findViewById<View>(R.id.btn_action_ok).performClick()
    }

    /** Typed into the list's search field and sent: the item appears on the list's page. */
    private fun add(screen: ShoppingListActivity, vararg titles: String) = titles.forEach { title ->
        val search = screen.findViewById<EditText>(R.id.et_search_catalog)
        search.setText(title)
        search.onEditorAction(EditorInfo.IME_ACTION_DONE)
        waitFor("$title not on the list") { frames(screen, 2); title in page(screen) }
    }

    /** The rows of the list page on screen. */
    private fun pageView(screen: Activity): RecyclerView {
        val pager = screen.findViewById<ViewPager2>(R.id.pager_shopping_list)
        val pages = pager.getChildAt(0) as RecyclerView
        val current = pages.findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        return current.findViewById(R.id.rv_shopping_list)
    }

    private fun page(screen: Activity): List<String> = texts(pageView(screen))

    /** The row of the item titled so on the page on screen. */
    private fun row(screen: Activity, title: String): View {
        val rows = pageView(screen)
        return (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.tv_shopping_item_header)?.text?.toString() == title }
    }

    private fun tabs(screen: Activity) = screen.findViewById<TabLayout>(R.id.tabs_shopping_list_publishers).let { tabs ->
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
    }

    @Test
    fun j41_aListMadeInTheNameDialogOpensUnderItsName() {
        val screen = newList("Barbecue")
        assertEquals("Barbecue", screen.findViewById<TextView>(R.id.btn_shopping_list_name).text.toString())
        waitFor("not stored") { runCatching { stored("Barbecue") }.isSuccess }
    }

    @Test
    fun j44_anOpenedListShowsItsItemsUnderTheirSummaryAndIsRenamed() {
        val screen = newList("Week")
        add(screen, "Milk")
        assertEquals(listOf("Other", "Milk"), page(screen).filter { it in listOf("Other", "Milk") })
        screen.findViewById<View>(R.id.btn_shopping_list_name).performClick()
        nameDialog(screen, "Weekend")
        waitFor("not renamed") { "Weekend" in texts(screen.findViewById(R.id.btn_shopping_list_name)) }
        assertEquals(listOf("Milk 1 false"), storedItems("Weekend"))
    }

    @Test
    fun j43_aListRowMarksItsListDoneAndAnotherIsDeleted() {
        newList("Week"); newList("Old")
        frames(main)
        val rv = main.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        fun listRow(name: String) = withText(rv, name).let { generateSequence(it) { v -> v.parent as? View }.first { v -> v.parent === rv } }
        listRow("Week").findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        frames(main)
        listRow("Week").findViewById<View>(R.id.btn_mark_as_done).performClick()
        listRow("Old").findViewById<View>(R.id.btn_delete_shopping_list).performClick()
        waitFor("not stored") { frames(main, 2); stored("Week").metaInfo.isCompleted && stored("Old").metaInfo.markedForDeletion }
        assertTrue(texts(rv).none { it in listOf("Week", "Old") })
    }

    @Test
    fun j46_aRowStepsItsQuantityIsTickedDoneAndIsRemovedAfterAsking() {
        val screen = newList("Week")
        add(screen, "Milk", "Tea", "Eggs")
        row(screen, "Milk").findViewById<View>(R.id.btn_increase_amount).performClick()
        row(screen, "Tea").findViewById<View>(R.id.btn_shopping_item_completed).performClick()
        frames(screen, 20)
        row(screen, "Eggs").findViewById<View>(R.id.btn_decrease_amount).performClick()
        frames(screen)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val expected = listOf("Milk 2 false", "Tea 1 true")
        waitFor("not stored") { frames(screen, 2); storedItems("Week") == expected }
        waitFor("not sent") { remoteItems("Week") == expected }
        assertEquals(listOf("Milk", "Tea"), page(screen).filter { it in listOf("Milk", "Tea", "Eggs") })
    }
}
