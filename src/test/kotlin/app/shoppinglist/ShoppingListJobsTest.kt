package app.shoppinglist

import android.content.DialogInterface
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.Either
import app.common.Resource
import app.di.ServiceLocator
import app.sharing.dialogs.ShoppingListCreationDialog
import app.sharing.dialogs.ShoppingListCreationDialog.CreationType
import app.shoppinglist.overview.ShoppingListOverviewFragment2
import app.shoppinglist.ui.ShoppingListFragment2
import app.shoppinglist.ui.ShoppingListViewModel2
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import auth.AuthService
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary.ItemKind
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType
import com.sydara.sydara.v2.user.UserDetails
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import java.net.ServerSocket
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The list jobs as the user does them, down to the app's Room database: J41 create a list (the name dialog), J44 open a
 * list and rename it, J43 complete and delete a list (the lists tab's row), J46 edit items (a row's quantity, done, remove),
 * J42 copy a list with its items, J47 an item's comment.
 */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the key is only a name): the service locator is built after the backend's address is set.
@Config(instrumentedPackages = ["app.shoppinglist.jobs"])
class ShoppingListJobsTest {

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

    /** Room refuses the main thread: the app's io work and the test's reads run here. */
    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    /** Room's own query threads feed the screens too: a few rounds let every hop land. */
    private fun settle() = repeat(6) { Thread.sleep(30); onWorker {}; shadowOf(Looper.getMainLooper()).idle() }

    private lateinit var activity: FragmentActivity
    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    private val dao get() = builder.syncManager.shoppingListDao
    private var userId = 0L
    private fun myLists() = onWorker { dao.getListsForCompany(userId) }

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        val auth = ServiceLocator.userStoreProvider.value as AuthService
        assertTrue(auth.login("demo", "demo1234").blockingGet() is Either.Right<*, *>)
        ServiceLocator.INSTANCE.secureStore.repository.refresh().blockingAwait()
        userId = builder.userDetailsInteractor.observeUserDetails().blockingGet().id
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }
    }

    @After
    fun resetRx() = RxJavaPlugins.reset()

    /** The rows of a list laid out on a tall screen, so that all of them are there. */
    private fun rowsOf(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 20000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** The page of Aldi on the list screen with the items stored, fed the list with its rows (no code builds a list's summaries yet). */
    private fun aldiPage(meta: ShoppingListMetaInfo, vararg titles: String): Pair<ShoppingListFragment2, (String) -> ShoppingListAdapter.ShoppingItemViewHolder> {
        val aldi = ShoppingListSummary(ItemKind.PUBLISHER, "Aldi", 0, 0, 0.0, 0.0, false, false, 0,
            Company(id = 5, publisherId = 5, name = "Aldi"), null, null, 0, false, 15868)
        val items = titles.toList().map { ShoppingItem(title = it, quantity = 1, shoppingListSummary = aldi).apply { shoppingListId = meta.id; listInfo = meta } }
        onWorker { builder.itemInteractor.shoppingItemRepository.itemDao.insertItems(items) }.forEachIndexed { i, id -> items[i].shoppingItemId = id }
        val page = ShoppingListFragment2().apply {
            arguments = Bundle().apply { putString("summary_name", "Aldi"); putSerializable("summary_type", ItemKind.PUBLISHER); putLong("summary_publisher_id", 5L) }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val list = ShoppingList(meta, items, emptyList(), emptyList(), ShoppingListSummary(), emptyList(), listOf(aldi) + items,
            null, null, true, true, false, 0, null, UserDetails())
        page.shoppingListViewModel.currentListData.value = list
        page.shoppingListViewModel.listState.value = Resource.Success(list)
        settle()
        val rows = page.requireView().findViewById<RecyclerView>(R.id.rv_shopping_list)
        fun row(title: String) = rowsOf(rows).map { rows.getChildViewHolder(it) }
            .filterIsInstance<ShoppingListAdapter.ShoppingItemViewHolder>().single { it.boundItem?.title == title }
        return page to ::row
    }

    private fun newList(name: String): ShoppingListMetaInfo {
        val meta = ShoppingListMetaInfo(remoteId = 0, localOwnerId = userId, remoteOwnerId = userId, permission = ShoppingListPermission.EDIT, name = name)
        meta.id = onWorker { dao.insertList(meta) }
        return meta
    }

    /** The name dialog of the list screen: the custom name typed, then OK. */
    private fun nameDialog(type: CreationType, name: String, existing: String = "") {
        ShoppingListCreationDialog.show(activity.supportFragmentManager, type, existing)
        shadowOf(Looper.getMainLooper()).idle()
        val view = activity.supportFragmentManager.findFragmentByTag("shopping_list_creation_dialog_fragment")!!.requireView()
        view.findViewById<View>(R.id.rb_custom_name).performClick()
        view.findViewById<EditText>(R.id.et_shopping_list_name).setText(name)
        view.findViewById<View>(R.id.btn_action_ok).performClick()
        settle()
    }

    @Test
    fun aListIsCreatedUnderTheTypedNameAndAnnounced() {
        val screen = ViewModelProvider(activity)[ShoppingListViewModel2::class.java]
        nameDialog(CreationType.CREATION, "Barbecue")
        val created = myLists().single { it.name == "Barbecue" }
        assertEquals(created.listId, screen.createdListEvent.value?.listId)
    }

    @Test
    fun anOpenedListIsRenamedThroughTheNameDialog() {
        val meta = newList("Week")
        val screen = ViewModelProvider(activity)[ShoppingListViewModel2::class.java]
        screen.selectListId(meta.id, false)
        settle()
        assertEquals("Week", screen.getCurrentList()?.name)
        nameDialog(CreationType.UPDATE, "Weekend", existing = "Week")
        assertEquals("Weekend", myLists().single { it.listId == meta.id }.name)
        assertEquals("Weekend", screen.getCurrentList()?.name)
    }

    @Test
    fun aListRowMarksItsListDoneAndAnotherIsDeleted() {
        val week = newList("Week"); val old = newList("Old")
        val page = ShoppingListOverviewFragment2().apply { arguments = Bundle().apply { putSerializable("overview_type", ShoppingListOverviewType.ACTIVE) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        fun row(name: String) = rowsOf(rv).single { it.findViewById<TextView>(R.id.tv_shopping_overview_name)?.text == name }
        // the done button shows on an opened row
        row("Week").findViewById<View>(R.id.btn_shopping_list_expand).performClick()
        settle()
        assertEquals(View.VISIBLE, row("Week").findViewById<View>(R.id.btn_mark_as_done).visibility)
        row("Week").findViewById<View>(R.id.btn_mark_as_done).performClick()
        row("Old").findViewById<View>(R.id.btn_delete_shopping_list).performClick()
        settle()
        val stored = myLists().associateBy { it.listId }
        assertTrue(stored.getValue(week.id).metaInfo.isCompleted)
        assertTrue(stored.getValue(old.id).metaInfo.markedForDeletion)
        assertTrue(rowsOf(rv).none { it.findViewById<TextView>(R.id.tv_shopping_overview_name)?.text in listOf("Week", "Old") })
    }

    @Test
    fun aRowStepsItsQuantityIsTickedDoneAndIsRemovedAfterAsking() {
        val meta = newList("Week")
        val (page, row) = aldiPage(meta, "Milk", "Tea", "Eggs")
        row("Milk").quantityView.increaseButton.performClick()
        // (the tick also posts, 200 ms on, the adapter's onItemMoreClick, which the page binds to deleteShoppingItem:
        // the clock isn't moved here; see P09's notes)
        row("Tea").completedButton.performClick()
        row("Eggs").quantityView.decreaseButton.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val stored = myLists().single { it.listId == meta.id }.items
        assertEquals(listOf("Milk 2 false", "Tea 1 true"), stored.filter { !it.markedForDeletion }.map { "${it.title} ${it.quantity} ${it.completed}" })
    }

    @Test
    fun aListRowIsCopiedWithItsItemsUnticked() {
        val week = newList("Party")
        val items = listOf(ShoppingItem(title = "Milk", quantity = 2, completed = true).apply { shoppingListId = week.id; listInfo = week })
        onWorker { builder.itemInteractor.shoppingItemRepository.itemDao.insertItems(items) }
        val page = ShoppingListOverviewFragment2().apply { arguments = Bundle().apply { putSerializable("overview_type", ShoppingListOverviewType.ACTIVE) } }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        settle()
        val rv = page.requireView().findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        rowsOf(rv).single { it.findViewById<TextView>(R.id.tv_shopping_overview_name)?.text == "Party" }
            .findViewById<View>(R.id.btn_copy_shopping_list).performClick()
        settle()
        page.childFragmentManager.findFragmentByTag("copy_overview_dialog")!!.requireView().findViewById<View>(R.id.btn_action_ok).performClick()
        settle()
        val copy = myLists().single { it.name == "Party" && it.listId != week.id }
        assertEquals(listOf("Milk 2 false"), copy.items.map { "${it.title} ${it.quantity} ${it.completed}" })
    }

    @Test
    fun anItemsNoteOpensItsCommentWhichIsSaved() {
        val meta = newList("Dinner")
        val (page, row) = aldiPage(meta, "Milk")
        row("Milk").noteView!!.performClick()
        settle()
        val dialog = page.childFragmentManager.findFragmentByTag("shopping_item_comment")!!.requireView()
        dialog.findViewById<EditText>(R.id.et_shopping_item_comment).setText("lactose free")
        dialog.findViewById<View>(R.id.btn_save_shopping_item_comment).performClick()
        settle()
        assertEquals("lactose free", myLists().single { it.listId == meta.id }.items.single().sharedComment)
    }
}
