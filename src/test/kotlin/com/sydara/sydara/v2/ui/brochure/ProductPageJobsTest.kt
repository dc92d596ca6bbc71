package com.sydara.sydara.v2.ui.brochure

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.di.ServiceLocator
import app.sharing.Sharing
import app.shoppinglist3.ShoppingListBuilder
import com.sydara.sydara.ProductInfoActivity
import com.sydara.sydara.R
import com.sydara.sydara.v2.ui.brochure.product.ProductQuantitySpinner
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter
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
import testsupport.AppDriver.click
import testsupport.AppDriver.frames
import testsupport.AppDriver.texts
import testsupport.AppDriver.waitFor
import testsupport.AppDriver.withText
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The product page (ProductInfoActivity) from the launcher: Green Grocer's brochure tapped on the overview, the
 * viewer's "sort by discount" button (its products sheet), the Apples row tapped: the page, an add to a list
 * picked on it (then the page from that list's row), its share link. The viewer's tag preview is the same product panel
 * inside the viewer (in FlipToolJobsTest); the code opens the page itself from the products sheet, the overview's
 * search and links.
 */
@RunWith(RobolectricTestRunner::class)
abstract class ProductPageJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() {
            AppDriver.startBackend()
        }

        @JvmStatic
        @AfterClass
        fun stopBackend() {
            AppDriver.stopBackend()
        }
    }

    protected lateinit var main: Activity

    /** The app from its launcher (signed in as [user], if given), up to the Apples page opened from the sheet. */
    protected fun productPage(user: String? = null, product: String = "ORCHARD FARM Apples"): ProductInfoActivity {
        val main = AppDriver.startApp().also { main = it }
        shadowOf(main).nextStartedActivity?.let { shadowOf(main).receiveResult(it, Activity.RESULT_OK, null) }
        user?.let { AppDriver.signIn(main, it, "demo1234") }
        val list = main.findViewById<RecyclerView>(R.id.rv_brochures)
        fun row() = (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { "Green Grocer" in texts(it) && it.findViewById<View>(R.id.view_ripple_discover) != null }
        waitFor("no brochure row") { row() != null }
        row()!!.findViewById<View>(R.id.view_ripple_discover).performClick()
        var intent: Intent? = null
        waitFor { intent = shadowOf(main).nextStartedActivity; intent != null }
        val viewer = Robolectric.buildActivity(FlipToolActivity::class.java, intent).setup().get()
        waitFor("no products sheet") {
            viewer.findViewById<View>(R.id.btn_sort_by_discount).performClick()
            AppDriver.fragment(viewer, "brochure_details_dialog_fragment") != null
        }
        val sheet = (AppDriver.fragment(viewer, "brochure_details_dialog_fragment") as DialogFragment).dialog!!.window!!.decorView
        waitFor("no $product in the sheet") { product in texts(sheet) }
        generateSequence(withText(sheet, product)) { it.parent as? View }.first { it.id == R.id.details_shopping_item_container }
            .performClick()
        return AppDriver.opened(viewer, ProductInfoActivity::class.java).also { frames(it) }
    }

    protected fun page(activity: ProductInfoActivity) = activity.findViewById<View>(R.id.product_info_view)

    /** On [page]'s Details, the quantity at [position] picked and [note] written, then "Add to list" tapped. */
    protected fun addToList(page: ProductInfoActivity, position: Int, note: String) {
        page.click("Details")
        page.findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).setSelection(position)
        page.findViewById<EditText>(R.id.et_product_info).setText(note)
        page.click("Add to list")
    }

    private val worker = Executors.newSingleThreadExecutor()
    private fun <T> onWorker(block: () -> T): T = worker.submit(Callable { block() }).get()
    private val builder get() = ServiceLocator.syncConfigProvider.value as ShoppingListBuilder
    /** The items of demo's list [name] as the app stored them and as the stand-in backend holds them (null: none). */
    protected fun stored(name: String = "Green Grocer") = onWorker {
        builder.syncManager.shoppingListDao.getListsForCompany(builder.userDetailsInteractor.observeUserDetails().blockingGet().id).singleOrNull { it.name == name }?.items
    }?.joinToString { "${it.title} ${it.quantity} ${it.price} ${it.info}" }?.ifEmpty { null }
    protected fun remote(name: String = "Green Grocer") = onWorker {
        builder.itemInteractor.shoppingItemRepository.apiClient.shoppingListApi.getListsForUser(1).execute().body()!!
            .singleOrNull { it.name == name }?.items
    }?.joinToString { "${it.title} ${it.quantity} ${it.price} ${it.info}" }?.ifEmpty { null }
    protected fun remoteNames() = onWorker { builder.itemInteractor.shoppingItemRepository.apiClient.shoppingListApi.getListsForUser(1).execute().body()!!.map { it.name } }
}

@Config(instrumentedPackages = ["backend", "productpage.page"], shadows = [RegionDecoderShadow::class])
class ProductPageJobTest : ProductPageJobsTest() {
    @Test
    fun theApplesPageShowsTitlePriceAndDescriptionOnItsDetails() {
        val page = productPage()
        waitFor("no product: ${texts(page(page))}") { "Apples by Orchard\u00A0Farm" in texts(page(page)) }
        // The page is the brochure's: its validity, and its link to the brochure.
        val title = page.findViewById<TextView>(R.id.tv_toolbar_title).text.toString()
        assertTrue(title, "Brochure from " in title)
        page.findViewById<View>(R.id.link_source_brochure).also { assertTrue(it.isShown) }.performClick()
        assertEquals(100L, AppDriver.opened(page, FlipToolActivity::class.java).intent.getLongExtra("brochure_id", 0))
        page.click("Details")
        assertTrue(texts(page(page)).toString(), texts(page(page)).containsAll(listOf("approx. 1.99 €", "Red apples, 1 kg")))
        assertTrue(!page.isFinishing)
    }
}

@Config(instrumentedPackages = ["backend", "productpage.add"], shadows = [RegionDecoderShadow::class])
class ProductPageAddJobTest : ProductPageJobsTest() {
    @Test
    fun theQuantityAndCommentGoWithTitleAndPriceToTheListPickedAndTheBackend() {
        val page = productPage("demo")
        waitFor("no product") { "Apples by Orchard\u00A0Farm" in texts(page(page)) }
        addToList(page, 2, "Organic")
        waitFor("no list picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.rv_shopping_lists) != null }
        val picker = ShadowDialog.getLatestDialog()
        generateSequence(withText(picker.window!!.decorView, "New list: Green Grocer")) { it.parent as? View }.first { it.isClickable }.performClick()
        picker.findViewById<View>(R.id.btn_done).performClick()
        waitFor("not on the list") { stored() != null }
        assertEquals("Apples 3 1.99 Organic", stored())
        waitFor("not at the backend") { remote() != null }
        assertEquals("Apples 3 1.99 Organic", remote())
        // A second product to the list, now made: its quantity and comment stay, and nothing else goes to the list (the
        // page, closing, lets go of the product, now on the list: its quantity going back to 1 is no edit of the item).
        val tomatoes = productPage(product = "VALLEY FARM Tomatoes")
        waitFor("no product") { texts(page(tomatoes)).any { "Tomatoes" in it } }
        addToList(tomatoes, 4, "Ripe")
        waitFor("no list picker") { ShadowDialog.getLatestDialog().let { it !== picker && it?.findViewById<View>(R.id.rv_shopping_lists) != null } }
        val choice = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.rv_shopping_lists)
        generateSequence(withText(choice, "Green Grocer (3)")) { it.parent as? View }.first { it.parent === choice }.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_done).performClick()
        // The add reaches the list and the backend before the page's thread runs on, as on a busy device.
        for (wait in 1..50) if (remote()?.contains("Tomatoes") != true) Thread.sleep(100)
        waitFor("not at the backend") { tomatoes.isFinishing && remote() == stored() }
        assertEquals("Apples 3 1.99 Organic, Tomatoes 5 0.99 Ripe", remote())
        // The page from the list: the app from its launcher again (the first start's Lists tab doesn't show the list made
        // meanwhile), the Lists tab, a tap on the list's row (its strip of logos) opens it, and its Apples row's note
        // button opens the product page.
        val home = AppDriver.startApp()
        home.findViewById<View>(R.id.action_shopping_lists).performClick()
        val lists = home.findViewById<RecyclerView>(R.id.rv_shopping_list_overviews)
        waitFor("no list") { frames(home, 2); "Green Grocer" in texts(lists) }
        val strip = generateSequence(withText(lists, "Green Grocer")) { it.parent as? View }.first { it.parent === lists }
            .findViewById<View>(R.id.view_completed_companies)
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { strip.dispatchTouchEvent(MotionEvent.obtain(t, t + it * 50, it, 1f, 1f, 0)) }
        val list = AppDriver.opened(home, ShoppingListActivity::class.java)
        val pager = list.findViewById<ViewPager2>(R.id.pager_shopping_list)
        fun rows() = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
            .findViewById<RecyclerView>(R.id.rv_shopping_list)
        fun at() = (rows().adapter as ShoppingListAdapter).items.indexOfFirst { it is ShoppingListAdapter.ShoppingItemEntry && it.item.title == "Apples" }
        waitFor("no Apples row") { frames(list, 2); runCatching { rows().scrollToPosition(at()); rows().findViewHolderForAdapterPosition(at()) != null }.getOrDefault(false) }
        rows().findViewHolderForAdapterPosition(at())!!.itemView.findViewById<TextView>(R.id.btn_shopping_item_info)
            .also { assertEquals("Organic", it.text.toString()) }.performClick()
        val opened = AppDriver.opened(list, ProductInfoActivity::class.java)
        waitFor("no product") { frames(opened, 2); "Apples by Orchard\u00A0Farm" in texts(page(opened)) }
        // Opening it sends nothing (the item went to 1, without its note); a quantity then picked goes to the backend.
        opened.click("Details")
        opened.findViewById<ProductQuantitySpinner>(R.id.spinner_quantity).apply { assertEquals(3, selectedQuantity) }.setSelection(4)
        waitFor("not at the backend") { remote() == "Apples 5 1.99 Organic, Tomatoes 5 0.99 Ripe" }
        assertEquals("Apples 5 1.99 Organic, Tomatoes 5 0.99 Ripe", stored())
        // Opened with no publisher, the list made no copy of itself for more shops (its products are all its shop's).
        assertEquals(listOf("Green Grocer"), remoteNames())
    }
}

@Config(instrumentedPackages = ["backend", "productpage.newlist"], shadows = [RegionDecoderShadow::class])
class ProductPageNewListJobTest : ProductPageJobsTest() {
    @Test
    fun aListMadeWithTheListChoicesNewListGetsTheProductWithItsQuantityAndComment() {
        val page = productPage("demo")
        waitFor("no product") { "Apples by Orchard\u00A0Farm" in texts(page(page)) }
        addToList(page, 2, "Organic")
        waitFor("no list picker") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_new_list) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_new_list).performClick()
        waitFor("no list name asked") { AppDriver.fragment(page, "shopping_list_creation_dialog_fragment")?.view != null }
        val names = AppDriver.fragment(page, "shopping_list_creation_dialog_fragment")!!.requireView()
        withText(names, "Weekend").performClick()
        names.findViewById<View>(R.id.btn_action_ok).performClick()
        waitFor("not on the new list") { stored("Weekend") != null }
        assertEquals("Apples 3 1.99 Organic", stored("Weekend"))
        waitFor("not at the backend") { remote("Weekend") != null }
        assertEquals("Apples 3 1.99 Organic", remote("Weekend"))
    }
}

@Config(instrumentedPackages = ["backend", "productpage.share", "com.google.firebase.dynamiclinks"],
    shadows = [RegionDecoderShadow::class, Sharing.ShortLinks::class])
class ProductPageShareJobTest : ProductPageJobsTest() {
    @Test
    fun theShareButtonHandsTheProductsLinkToDynamicLinksAndSharesTheShortLink() {
        val page = productPage()
        waitFor("no product") { "Apples by Orchard\u00A0Farm" in texts(page(page)) }
        page.findViewById<View>(R.id.btn_share_product).performClick()
        waitFor("no link asked") { Sharing.linksAsked.isNotEmpty() }
        assertTrue(Sharing.linksAsked.toString(), "overlayId=1001" in Sharing.linksAsked.last().getQueryParameter("link")!!)
        var chooser: Intent? = null
        waitFor("nothing shared") { chooser = shadowOf(page).nextStartedActivity; chooser != null }
        val shared = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT)!!, "https://link.shop.example/s${Sharing.linksAsked.size}" in shared.getStringExtra(Intent.EXTRA_TEXT)!!)
    }
}
