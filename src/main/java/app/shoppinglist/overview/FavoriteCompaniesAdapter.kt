/*
 * Shows the shopping-list overview's favorite companies as a row of logo cards, with a header card
 * and an add card. Each entry in `items` chooses its own view holder: `HeaderItem` makes
 * `OtherCompanyViewHolder`, `CompanyItem` makes `CompanyViewHolder`, and `AddCompanyItem` makes
 * `AddCompanyViewHolder`. Clicks go out through the three callback properties. A company card's
 * click only fires when `itemsById` holds an overview for that company's id.
 */
package app.shoppinglist.overview

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import adapter.CompanyLogoViewHolder
import adapter.DraggableListAdapter
import adapter.ListItem
import app.common.dpToPxInt
import app.shoppinglist.ShoppingListOverview
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company

class FavoriteCompaniesAdapter: DraggableListAdapter() {

    /**
     * Keyed by company id. A company card whose id is missing here ignores its clicks.
     */
    var itemsById: Map<Long, ShoppingListOverview> = mapOf()

    var onCompanyClick: (Company, ShoppingListOverview) -> Unit = { _, _ -> }

    var onDismiss: () -> Unit = {}

    var onAddClick: () -> Unit = {}

    /**
     * Only company rows change from one bind to the next. The header and add cards set their
     * content once, in their holders' `init` blocks.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CompanyViewHolder) {
            // This cast holds because only `CompanyItem` creates a `CompanyViewHolder`.
            val item = items[position] as CompanyItem
            holder.company = item.company
            holder.bindCompanyLogo(holder.companyLogo, item.company, false)
            // The icon is hidden when `isNew` is true and shown when it is false.
            holder.newListIcon.visibility = if (item.isNew) View.GONE else View.VISIBLE
        }
    }


    inner class HeaderItem: ListItem(0, true) {
        override fun createViewHolder(parent: ViewGroup) = OtherCompanyViewHolder(parent)
    }

    inner class CompanyItem(
            val company: Company,
            val isNew: Boolean
    ): ListItem(1) {

        /**
         * Rows count as the same item by company id alone, so a changed company with the same id
         * is treated as an update, not a move.
         */
        override fun isSameItem(other: ListItem) = other is CompanyItem && company.id == other.company.id

        /**
         * The content differs when the company changes or only the `isNew` flag flips, so either
         * one triggers a rebind.
         */
        override fun isContentSame(other: ListItem) = (if (other is CompanyItem) company == other.company && isNew == other.isNew else false)

        override fun createViewHolder(parent: ViewGroup) = CompanyViewHolder(parent)
    }

    inner class AddCompanyItem: ListItem(2, true) {
        override fun createViewHolder(parent: ViewGroup) = AddCompanyViewHolder(parent)
    }

    inner class CompanyViewHolder(parent: ViewGroup): CompanyLogoViewHolder(
            parent,
            R.layout.item_shopping_list_favorite_company
    ) {
        /**
         * Assigned in `onBindViewHolder`. The click listener reads it at click time, so it always
         * uses the currently bound company.
         */
        lateinit var company: Company

        val companyLogo: ImageView = itemView.findViewById(R.id.iv_company_logo)
        val newListIcon: ImageView = itemView.findViewById(R.id.iv_new_list_icon)

        init {
            itemView.findViewById<CardView>(R.id.cv_container).setOnClickListener {
                // `onCompanyClick` is read when the click happens, so a callback assigned after
                // the holder was created still takes effect.
                itemsById[company.id]?.let { overview ->
                    onCompanyClick(company, overview)
                }
            }
        }
    }
    
    inner class OtherCompanyViewHolder(parent: ViewGroup, @DrawableRes logoRes: Int = R.drawable.ic_shopping_32dp): CompanyLogoViewHolder(
            parent,
            R.layout.item_shopping_list_favorite_company
    ) {

        init {
            itemView.apply {
                val addCompanyButton = findViewById<CardView>(R.id.cv_container)
                findViewById<ImageView>(R.id.iv_company_logo).apply {
                    setImageResource(logoRes)
                    imageTintList = ColorStateList.valueOf(context.getColor(R.color.shoppingListOtherCompanyTint))
                    layoutParams = layoutParams.apply {
                        // The default shopping icon is drawn at 38dp and any other `logoRes` at
                        // 32dp. Either value is converted to pixels for the view's width and
                        // height.
                        val logoSize = if (logoRes == R.drawable.ic_shopping_32dp) 38 else 32
                        val logoSizePx = dpToPxInt(context, logoSize)
                        width = logoSizePx
                        height = logoSizePx
                    }
                }
                // `onDismiss` is the callback that `onCreateRequested` sets.
                addCompanyButton.setOnClickListener {
                    onDismiss()
                }
            }
        }
    }

    inner class AddCompanyViewHolder(parent: ViewGroup): CompanyLogoViewHolder(
            parent,
            R.layout.item_shopping_list_favorite_company
    ) {

        init {
            itemView.apply {
                val addCompanyButton = findViewById<CardView>(R.id.cv_container)
                findViewById<ImageView>(R.id.iv_company_logo).setImageResource(R.drawable.add_company_button)
                // The add card reuses the company layout, so the new-list icon must be hidden
                // explicitly.
                findViewById<ImageView>(R.id.iv_new_list_icon).visibility = View.GONE
                addCompanyButton.setOnClickListener { onAddClick() }
            }
        }
    }

    /** The callbacks under the names the overview sets them by. */
    var onCompanySelected: (Company, ShoppingListOverview) -> Unit
        get() = onCompanyClick
        set(value) { onCompanyClick = value }

    /** The header icon: a new list without a company. */
    var onCreateRequested: () -> Unit
        get() = onDismiss
        set(value) { onDismiss = value }

    /** The add button: pick more companies. */
    var onAddMoreRequested: () -> Unit
        get() = onAddClick
        set(value) { onAddClick = value }
}
