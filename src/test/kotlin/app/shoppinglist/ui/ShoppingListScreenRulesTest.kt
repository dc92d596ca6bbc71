/*
 * Drives the list screen's fragment and its quantity view under Robolectric: the tests set the
 * view model's live values directly and then read back the adapter's rows, the positions stored
 * after a drag, and the requests the quantity view makes. The page helper attaches a fragment for
 * publisher 5 and pushes one ShoppingList into currentListData and then listState, idling the main
 * looper so the adapter has rebuilt before shown reads it. The move test writes its list and items
 * through the DAOs on the single worker thread. Just before the drag ends, it routes Rx io work to
 * that same thread, so the update queues ahead of the read that follows. resetRx removes that hook
 * after each test.
 */
package app.shoppinglist.ui

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.common.Resource
import app.di.ServiceLocator
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary.ItemKind
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingItemQuantityView
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter
import com.sydara.sydara.v2.user.UserDetails
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The list screen's rules: a page's rows with its completed items grouped, the order kept on a move, quantity steps. */
@RunWith(RobolectricTestRunner::class)
class ShoppingListScreenRulesTest {

    /**
     * setup() takes the host activity through its lifecycle to visible. The app theme is applied
     * so that the fragment's and the quantity view's layouts can resolve its attributes.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().apply { setTheme(R.style.AppTheme) }

    /** Room refuses the main thread: the test's reads and writes, and the screen's io work, run here. */
    private val worker = Executors.newSingleThreadExecutor()
    /**
     * Blocks the test thread until the block has run on the worker, then returns its result. A
     * failure inside the block comes back from get() wrapped in an ExecutionException.
     */
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()

    /**
     * The io scheduler hook installed by the move test is global to RxJava, so it is reset after
     * every test to keep it out of later ones.
     */
    @After
    fun resetRx() = RxJavaPlugins.reset()

    /**
     * A summary row with zero totals, whose company has both its id and publisher id equal to
     * publisher; the remaining constructor arguments are fixed values.
     */
    private fun summary(kind: ItemKind, name: String, publisher: Long) =
        ShoppingListSummary(kind, name, 0, 0, 0.0, 0.0, false, false, 0, Company(id = publisher, publisherId = publisher, name = name), null, null, 0, false, 15868)

    /**
     * Each item has quantity 1 and belongs to the given summary; done marks it completed.
     */
    private fun item(title: String, summary: ShoppingListSummary, done: Boolean = false) =
        ShoppingItem(title = title, quantity = 1, completed = done, shoppingListSummary = summary)

    /** The page of publisher 5 ("Aldi") on the list screen, fed the list with its rows. */
    private fun page(meta: ShoppingListMetaInfo, rows: List<Any>): ShoppingListFragment2 {
        // The fragment reads its page from these three keys, so this is the PUBLISHER page of
        // publisher 5.
        val page = ShoppingListFragment2().apply {
            arguments = Bundle().apply {
                putString("summary_name", "Aldi"); putSerializable("summary_type", ItemKind.PUBLISHER); putLong("summary_publisher_id", 5L)
            }
        }
        // commitNow attaches the fragment synchronously, so its view model and adapter exist
        // before the list is pushed. The idle then runs whatever the fragment posted.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // The item rows alone become the list's items, while every row, summaries included, is
        // passed as the mixed row list that the screen pages.
        val list = ShoppingList(meta, rows.filterIsInstance<ShoppingItem>(), emptyList(), emptyList(), ShoppingListSummary(), emptyList(), rows,
            null, null, true, true, false, 0, null, UserDetails())
        // The data is set first and the success state second; the following idle lets the
        // observers rebuild the adapter before the caller inspects it.
        page.shoppingListViewModel.currentListData.value = list
        page.shoppingListViewModel.listState.value = Resource.Success(list)
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    /**
     * Summaries are bracketed and other adapter entry types are dropped, so a summary named Done
     * reads "[Done]" and the assertions compare only summary and item order.
     */
    private fun shown(page: ShoppingListFragment2) = page.shoppingListAdapter.items.mapNotNull {
        when (it) {
            is ShoppingListAdapter.ShoppingItemEntry -> it.item.title
            is ShoppingListAdapter.SummaryItem -> "[${it.summary.name}]"
            else -> null
        }
    }

    @Test
    fun aPublisherPageShowsItsItemsThenItsCompletedOnesGroupedUnderDone() {
        // The page for publisher 5 receives the rows of both publishers and both done groups. Only
        // publisher 5's summary, its open item, its done summary and its completed item are
        // expected; every row of publisher 6 is filtered out.
        val aldi = summary(ItemKind.PUBLISHER, "Aldi", 5); val lidl = summary(ItemKind.PUBLISHER, "Lidl", 6)
        val aldiDone = summary(ItemKind.DONE, "Done", 5); val lidlDone = summary(ItemKind.DONE, "Done", 6)
        val page = page(ShoppingListMetaInfo(id = 1), listOf(aldi, item("Milk", aldi), lidl, item("Tea", lidl),
            aldiDone, item("Bread", aldiDone, done = true), lidlDone, item("Soap", lidlDone, done = true)))
        assertEquals(listOf("[Aldi]", "Milk", "[Done]", "Bread"), shown(page))
    }

    @Test
    fun aMovedItemKeepsItsPlaceAndCompletedItemsAreNumberedApart() {
        // The cast on the next line assumes syncConfigProvider holds a ShoppingListBuilder; a
        // different provider fails the test with a ClassCastException.
        val items = ServiceLocator.getSessionManager().shoppingItemRepository.itemDao
        val lists = (ServiceLocator.syncConfigProvider.value as ShoppingListBuilder).syncManager.shoppingListDao
        val meta = ShoppingListMetaInfo(remoteId = 0, localOwnerId = 7, remoteOwnerId = 7, permission = ShoppingListPermission.EDIT, name = "Week")
        // The generated row id becomes meta.id, which the items' shoppingListId then references.
        meta.id = onWorker { lists.insertList(meta) }
        val aldi = summary(ItemKind.PUBLISHER, "Aldi", 5); val done = summary(ItemKind.DONE, "Done", 5)
        val rows = listOf(item("Milk", aldi), item("Tea", aldi), item("Eggs", aldi), item("Bread", done, done = true))
        // The returned ids are written back by index, so each row sent to the adapter carries the
        // key of its stored record when the update after the drag runs.
        val ids = onWorker { items.insertItems(rows.onEach { it.shoppingListId = meta.id; it.listInfo = meta }) }
        rows.forEachIndexed { i, it -> it.shoppingItemId = ids[i] }
        val page = page(meta, listOf(aldi, rows[0], rows[1], rows[2], done, rows[3]))
        val adapter = page.shoppingListAdapter
        // Eggs dragged from the bottom of Aldi's items to their top
        val eggs = adapter.items.indexOfFirst { it is ShoppingListAdapter.ShoppingItemEntry && it.item.title == "Eggs" }
        // Moving Eggs two places up puts it above Milk and Tea within the same summary.
        adapter.onItemMoved(eggs, eggs - 2)
        // The hook is installed only now, so the update that onDragEnded schedules on io lands on
        // the worker, queued ahead of the read on the next lines.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.from(worker) }
        adapter.onDragEnded()
        // 7 is the list's owner id set above. single() fails unless exactly one list is stored,
        // and the result maps each title to its stored position.
        val stored = onWorker { lists.getListsForCompany(7).single().items.associate { it.title to it.position } }
        // positions count from the bottom of each summary: Eggs over Milk over Tea; the done item on its own
        assertEquals(mapOf("Eggs" to 3, "Milk" to 2, "Tea" to 1, "Bread" to 1), stored)
    }

    @Test
    fun quantityStepsRequestTheNextQuantityAndZeroRemovesTheItem() {
        // The view is built with no attributes; requests records each requested quantity, and each
        // delete request as the word delete, in the order they arrive.
        val view = ShoppingItemQuantityView(activity, null)
        activity.setContentView(view)
        val requests = mutableListOf<Any>()
        view.setOnQuantityChangeRequest { requests.add(it) }
        view.setOnDeleteRequest { requests.add("delete") }
        // the spinner reports a selection at its next layout
        fun laidOut() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        // Trace: at 2 a step up asks for 3; at 1 a step down asks for deletion rather than 0; 150
        // shows as 99 and a step up from there asks nothing. So exactly [3, "delete"] is expected.
        view.setQuantity(2)
        laidOut()
        view.increaseButton.performClick()
        laidOut()
        view.setQuantity(1)
        laidOut()
        view.decreaseButton.performClick()
        laidOut()
        // shown capped at 99, and a step up from there asks for nothing
        view.setQuantity(150)
        laidOut()
        view.increaseButton.performClick()
        laidOut()
        assertEquals(listOf<Any>(3, "delete"), requests)
        // The spinner is still at position 99 after the ignored step up.
        assertEquals(99, view.spinner.selectedItemPosition)
    }
}
