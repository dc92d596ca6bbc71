package app.shoppinglist.ui

import app.shoppinglist2.BaseSpeechFragment
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListAdapter

/**
 * A page of the list screen's pager (one summary: a publisher, done, other ...): its rows, the
 * screen's view model, and the details that a row or a summary opens. The handlers of the rows
 * work on this.
 */
abstract class ShoppingListPageFragment(contentLayout: Int) : BaseSpeechFragment(contentLayout) {

    /** The rows of the page. */
    lateinit var shoppingListAdapter: ShoppingListAdapter

    /** The list screen's view model (the activity's). */
    abstract val viewModel: ShoppingListViewModel2

    /** The product of a row, shown in the given mode. */
    abstract fun openProductInfo(item: ShoppingItem, mode: ProductViewMode)

    /** The options of a summary. */
    abstract fun showListDetails(summary: ShoppingListSummary)

    companion object {
        /**
         * Opens the details of a row (item) or else of a summary. Bit 1 of mask means summary was
         * left out, bit 2 item.
         */
        @JvmStatic
        fun openDetails(fragment: ShoppingListPageFragment, summary: ShoppingListSummary?, item: ShoppingItem?, mask: Int) {
            val shownItem = if (mask and 2 != 0) null else item
            val shownSummary = if (mask and 1 != 0) null else summary
            when {
                shownItem != null -> fragment.openProductInfo(shownItem, ProductViewMode.REGULAR)
                shownSummary != null -> fragment.showListDetails(shownSummary)
            }
        }
    }
}
