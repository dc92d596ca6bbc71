/*
 * Opens a product overlay as its own screen: `start` packs the product, brochure, list and
 * view-mode values into intent extras, and the property delegates read them back under the same
 * keys. `setUp` wires the view model's four LiveData streams to the observer, adds the waiting
 * product to any newly created list, and adds `ProductInfoFragment` only on first creation.
 * `finishWithAnimation` closes the screen after a delay that depends on the view mode, with no
 * window transition in either direction.
 */
package com.sydara.sydara

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.activity.BaseActivity
import app.activity.ProductInfoObserver
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.product.ProductInfoFragment
import app.product.ShoppingListItemViewModel
import app.shoppinglist.ui.ShoppingListViewModel2
import productinfo.ProductInfoViewModel
import app.shoppinglist2.booleanFlow
import app.shoppinglist2.longFlow

class ProductInfoActivity : BaseActivity() {

    private val viewMode: ProductViewMode by args.serializableFlow("view_mode")
    private val brochureId by args.longFlow("brochure_id")
    private val productId by args.longFlow("product_id")
    private val fromShoppingListId by args.longFlow("from_shopping_list_id")
    private val shoppingItemId by args.longFlow("shopping_item_id")
    private val minimized by args.booleanFlow("minimized")
    /**
     * `start` puts none of this key or the next two, so from that path they read whatever the
     * delegate yields for an absent extra.
     */
    private val productNameNormalized by args.stringFlow("product_name_normalized")
    private val companyId by args.longFlow("company_id")
    private val publisherId by args.longFlow("publisher_id")

    lateinit var viewModel: ProductInfoViewModel

    override fun setUp(savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[ProductInfoViewModel::class.java]
        viewModel.apply {
            // Each stream gets its own observer instance with a distinct index (0 to 3), so one
            // observer class can tell the four sources apart.
            onNavigate.observe(this@ProductInfoActivity, ProductInfoObserver(this@ProductInfoActivity, 0))
            state.observe(this@ProductInfoActivity, ProductInfoObserver(this@ProductInfoActivity, 1))
            onHandleDeepLink.observe(
                this@ProductInfoActivity,
                ProductInfoObserver(this@ProductInfoActivity, 2)
            )
            toastMessage.observe(
                this@ProductInfoActivity,
                ProductInfoObserver(this@ProductInfoActivity, 3)
            )
        }
        // A list made with the list choice's "New list" gets the product that waits for a list, as in the viewer.
        ViewModelProvider(this)[ShoppingListViewModel2::class.java].listCreatedEvent.observe(this) { event ->
            viewModel.currentItem.value?.let {
                // This runs only when `currentItem` holds a value; if it is null when the
                // list-created event arrives, the event is dropped and nothing is added.
                ShoppingListItemViewModel.addToShoppingList(viewModel, it, event.listId, event.rememberList, null, null, 24)
            }
        }

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            val reporter = FirebaseCrashlytics.getInstance()
            // The product id is recorded before the fragment is shown, so crash reports from this
            // screen carry it.
            reporter.setCustomKey("last_overlay_id", productId.toString())

            showFragment(
                ProductInfoFragment.newInstance(
                    brochureId, productId, fromShoppingListId, shoppingItemId,
                    minimized, viewMode, productNameNormalized, companyId, publisherId
                )
            )
        }
        // Cancels the window's enter animation.
        overridePendingTransition(0, 0)
    }

    fun finishWithAnimation() {
        // Passes a delay of 200 in every mode but `FULL_IMAGE_ONLY`, which passes 0.
        runDelayed(if (viewMode != ProductViewMode.FULL_IMAGE_ONLY) 200 else 0L) {
            finish()
            // Placed after `finish()` so the closing window also gets no exit animation.
            overridePendingTransition(0, 0)
        }
    }

    override fun onBackPressed() {
        // Back is forwarded to the dispatcher only while `isFragmentReady` returns false; when it
        // returns true the press is consumed here.
        if (!isFragmentReady(android.R.id.content)) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    companion object {
        /**
         * Unset arguments fall back to 0, false and `REGULAR`; for example, `start(ctx, productId
         * = 5)` sends `brochure_id` 0 and `product_id` 5.
         */
        fun start(
            context: Context,
            brochureId: Long = 0L,
            productId: Long = 0L,
            fromShoppingListId: Long = 0L,
            shoppingItemId: Long = 0L,
            minimized: Boolean = false,
            viewMode: ProductViewMode = ProductViewMode.REGULAR
        ) {
            val intent = Intent(context, ProductInfoActivity::class.java).apply {
                putExtra("brochure_id", brochureId)
                putExtra("product_id", productId)
                putExtra("from_shopping_list_id", fromShoppingListId)
                putExtra("shopping_item_id", shoppingItemId)
                putExtra("minimized", minimized)
                putExtra("view_mode", viewMode)
            }
            context.startActivity(intent)
        }

        /**
         * [start] in the form the Java callers write it: a set bit of mask takes that argument's
         * default (0x2 brochureId, 0x4 productId, 0x8 fromShoppingListId, 0x10 shoppingItemId,
         * 0x20 minimized, 0x40 viewMode); a null viewMode is REGULAR too.
         */
        fun start(
            companion: Companion,
            context: Context,
            brochureId: Long,
            productId: Long,
            fromShoppingListId: Long,
            shoppingItemId: Long,
            minimized: Boolean,
            viewMode: ProductViewMode?,
            mask: Int
        ) = companion.start(
            context,
            if ((mask and 0x2) != 0) 0L else brochureId,
            if ((mask and 0x4) != 0) 0L else productId,
            if ((mask and 0x8) != 0) 0L else fromShoppingListId,
            if ((mask and 0x10) != 0) 0L else shoppingItemId,
            if ((mask and 0x20) != 0) false else minimized,
            if ((mask and 0x40) != 0 || viewMode == null) ProductViewMode.REGULAR else viewMode
        )
    }
}
