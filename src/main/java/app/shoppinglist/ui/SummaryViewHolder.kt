/*
 * Shows one shopping-list summary row: its quantity, prices and disclaimer, validity text, edit
 * buttons and logo, each filled by its own bind method from a ShoppingListSummary. The constructor
 * looks up the views once and moves the sort button next to the delete button. It also installs a
 * swipe listener that resets the view model's total, and routes five clicks to
 * ShoppingListClickListener with indices 0 to 4. The swipe listener and the late logo callback
 * both read boundItem, so it must hold the item being shown. bindEditOptions locks and unlocks
 * swiping through swipeBinder under the key from swipeKey.
 */
package app.shoppinglist.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.shoppinglist.ui.SummaryValidityText as l0_2
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.common.dpToPxInt
import app.imaging.addCircleBorderDefault
import com.bumptech.glide.Glide
import com.chauthai.swipereveallayout.SwipeRevealLayout
import com.chauthai.swipereveallayout.ViewBinderHelper
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary.ItemKind
import com.sydara.sydara.v2.ui.shoppinglist.SummaryPriceView
import com.google.android.material.button.MaterialButton

class SummaryViewHolder(
    itemView: View,
    @JvmField
    val fragmentManager: FragmentManager?,
    @JvmField
    val swipeBinder: ViewBinderHelper,
    @JvmField
    val viewModel: ShoppingListViewModel3?
) : RecyclerView.ViewHolder(itemView) {

    @JvmField
    var onSelectedIdChanged: ((Long) -> Unit)? = null

    /**
     * Throws at construction if the item view has no context; Glide and every string, color and
     * size lookup below depend on it.
     */
    val context = itemView.context!!
    private val glideManager = Glide.with(context)

    private val quantityView: TextView = itemView.findViewById(R.id.tv_summary_quantity)
    @JvmField
    val swipeLayout: SwipeRevealLayout = quantityView.parent.parent as SwipeRevealLayout
    private val validityView: TextView = itemView.findViewById(R.id.tv_summary_validity)
    private val logoView: ImageView = itemView.findViewById(R.id.iv_shopping_list_logo)
    private val priceView: SummaryPriceView = itemView.findViewById(R.id.view_summary_price)
    private val savedPriceDisclaimerView: TextView = itemView.findViewById(R.id.tv_summary_price_disclaimer)

    @JvmField
    val summaryDividerTop: View = itemView.findViewById(R.id.view_summary_divider_top)
    val editOptionsDivider: View = itemView.findViewById(R.id.view_divider_top)
    val editOptionsButton: MaterialButton = itemView.findViewById(R.id.btn_shopping_list_options)
    private val editOptionsLayout: View = itemView.findViewById(R.id.layout_summary_edit_options)
    val toggleSortEditButton: MaterialButton = editOptionsLayout.findViewById(R.id.btn_shopping_list_sort)
    val copyItemsButton: MaterialButton = editOptionsLayout.findViewById(R.id.btn_copy_shopping_list)
    val deleteAllButton: MaterialButton = editOptionsLayout.findViewById(R.id.btn_delete_shopping_list)
    /**
     * Captured before any bind changes the params, so bindEditOptions can restore the delete
     * button's original end constraint after clearing it.
     */
    private val deleteAllEndToEnd: Int = (deleteAllButton.layoutParams as ConstraintLayout.LayoutParams).endToEnd

    // Bound data
    @JvmField
    var boundItem: ShoppingListSummary? = null

    @JvmField
    var onItemEdit: (ShoppingListSummary) -> Unit = { }
    @JvmField
    var onItemCopy: (ShoppingListSummary) -> Unit = { }

    init {
        toggleSortEditButton.setIconResource(R.drawable.ic_settings_sort_32dp)
        // Sets the icon to 28dp converted to pixels for this device; the drawable the block is run
        // on does not affect the value.
        toggleSortEditButton.iconSize = R.drawable.ic_settings_sort_32dp.run { context.dpToPxInt(28) }
        deleteAllButton.setIconResource(R.drawable.ic_delete_settings_32dp)
        (toggleSortEditButton.layoutParams as ConstraintLayout.LayoutParams).apply {
            // With ConstraintLayout, -1 unsets the top-to-bottom constraint and 0 binds the bottom
            // to the parent, so the sort button sits at the bottom, starting at the delete
            // button's end.
            this.topToBottom = -1
            this.bottomToBottom = 0
            this.startToEnd = deleteAllButton.id
            toggleSortEditButton.layoutParams = this
        }

        swipeLayout.setSwipeListener(object : SwipeRevealLayout.SimpleSwipeListener() {
            // Resets total to 0 only when it equals this row's typeKey. With total 7 and this row
            // keyed 7 it becomes 0; with another row's key it is left as is.
            override fun onClosed(layout: SwipeRevealLayout) {
                val vm = viewModel ?: return
                val key = boundItem?.typeKey ?: return
                if (vm.total.value == key) vm.total.value = 0L
            }

            // Resets total to 0 when it differs from this row's key. If total is 3 and this row is
            // keyed 5, it becomes 0.
            override fun onOpened(layout: SwipeRevealLayout) {
                val vm = viewModel ?: return
                if (vm.total.value != boundItem?.typeKey) {
                    vm.total.value = 0L
                }
            }
        })

        logoView.setOnClickListener(ShoppingListClickListener(this, 0))
        editOptionsButton.setOnClickListener(ShoppingListClickListener(this, 1))
        toggleSortEditButton.setOnClickListener(ShoppingListClickListener(this, 2))
        deleteAllButton.setOnClickListener(ShoppingListClickListener(this, 3))
        copyItemsButton.setOnClickListener(ShoppingListClickListener(this, 4))

    }

    fun bindQuantity(item: ShoppingListSummary, type: ShoppingListSummary.ItemKind?) {
        quantityView.text = context.getString(R.string.shopping_summary_quantity, item.quantity)

        // An empty publisher entry keeps its space but hides the quantity
        quantityView.isInvisible = item.quantity == 0 && type == ItemKind.PUBLISHER

        // The disclaimer with savings is chosen only for a positive saved price; 0.0 uses the
        // plain disclaimer.
        val hasSavings = item.savedPrice > 0.0
        savedPriceDisclaimerView.text = when {
            hasSavings -> item.config.disclaimerWithSavings
            else -> item.config.disclaimer
        }

        // Gone rather than invisible, so a blank disclaimer takes no space.
        savedPriceDisclaimerView.isGone = savedPriceDisclaimerView.text.isBlank()

        priceView.updatePrices(item)
    }

    fun bindValidity(item: ShoppingListSummary) {
        val ctx = context

        val builder = l0_2(ctx).apply {
            X(item.items, true)
        }

        // Hidden entirely when the built text is blank.
        validityView.text = builder.d()
        validityView.isGone = validityView.text.isBlank()
    }

    /**
     * Each summary type gets one swipe key, so rows of the same typeKey share swipe state in
     * swipeBinder.
     */
    fun swipeKey(item: ShoppingListSummary): String = "summary_" + item.typeKey

    fun bindEditOptions(item: ShoppingListSummary, selectedCount: Int) {
        val quantity = item.quantity

        // Editing needs a positive quantity and a type other than OVERALL or DONE. A DONE row with
        // quantity 3 is not editable, so its copy button is invisible and its sort button is
        // hidden.
        val isEditingAllowed = item.run { type != ItemKind.OVERALL && type != ItemKind.DONE && quantity > 0 }

        editOptionsButton.isVisible = quantity > 0

        when {
            quantity > 0 -> {
                swipeBinder.unlockSwipe(swipeKey(item))
            }
            else -> {
                // Locking alone would not shut a row that is already open, so an empty row is also
                // closed.
                val itemKey = swipeKey(item)
                swipeBinder.lockSwipe(itemKey)
                swipeBinder.closeLayout(itemKey)
            }
        }

        // There's no sorting option for a list without prices
        toggleSortEditButton.isVisible = isEditingAllowed && item.items.size > 1 && item.type != ItemKind.NO_PRICE

        deleteAllButton.isVisible = quantity > 0
        // The delete button can be shown but disabled when the item is not editable.
        deleteAllButton.isEnabled = item.isEditable

        copyItemsButton.run {
            isInvisible = !isEditingAllowed
        }

        editOptionsDivider.isVisible = selectedCount > 0

        // Release the delete button's constraint while the sort button is shown
        if (toggleSortEditButton.isVisible) {
            (deleteAllButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Clears the end constraint so the delete button no longer pins to that edge,
                // leaving room for the sort button placed after it.
                this.endToEnd = -1
                deleteAllButton.layoutParams = this
            }
        } else {
            (deleteAllButton.layoutParams as ConstraintLayout.LayoutParams).apply {
                this.endToEnd = deleteAllEndToEnd
                deleteAllButton.layoutParams = this
            }
        }
    }

    fun bindLogo(item: ShoppingListSummary) {
        when {
            // The && binds tighter than ||, so this branch covers OTHER rows and external rows
            // without a companyId. They get the generic icon and tint.
            item.type == ItemKind.OTHER || item.type.isExternal && item.companyId == null -> {
                logoView.setImageResource(R.drawable.ic_shopping_32dp)
                logoView.imageTintList = context.getColorStateList(R.color.shoppingListOtherCompanyTint)
            }
            item.logoUrl.isNullOrEmpty() -> {
                // This branch clears the image but does not reset the tint.
                logoView.setImageBitmap(null)
            }
            else -> {
                logoView.imageTintList = null
                ImageLoader.load(glideManager, imageUrl = item.logoUrl) { bitmap ->
                    if (boundItem?.name == item.name) {
                        logoView.setImageBitmap(bitmap?.addCircleBorderDefault(context))
                    }
                }
            }
        }
    }

}
