/*
 * Shows companies in a RecyclerView, adds a trailing text row in onboarding mode and supplies
 * alphabetical sections for fast scrolling. setCompanies wraps each company in a CompanyItem,
 * appends the text row when onboarding, resets the section index and hands the list to the base
 * adapter's submitItems. CompanyItem's identity, content and payload rules decide whether a
 * changed row is rebuilt in onBindViewHolder or only patched in onPartialBind. getSections
 * rebuilds sectionStarts, and getPositionForSection only reads it, so sections must be requested
 * before positions.
 */
package app.company.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SectionIndexer
import adapter.DraggableListAdapter
import adapter.ListItem
import androidx.recyclerview.widget.RecyclerView
import app.company.CompanyViewModel
import app.company.list2.CompanyListViewHolder
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import ui.diff.ListDiffCallback

open class CompanyListAdapter(
        private val viewModel: CompanyViewModel,
        private val displayType: CompanyDisplayType,
        private val onCompanyClick: (CompanyDisplayType, Company) -> Unit,
        private val onToggleFollow: (Company) -> Unit,
        private val onMenuClick: (Company) -> Unit,
        view: RecyclerView
) : DraggableListAdapter(view), SectionIndexer {

    /**
     * Holds the index in items of the first company for each section, in the same order as the
     * array getSections last returned. Only getSections fills it, and setCompanies empties it.
     */
    private val sectionStarts = mutableListOf<Int>()
    /**
     * True only for the onboarding display type; it adds the trailing text row and is passed to
     * every company view holder.
     */
    @JvmField val isOnboarding = displayType == CompanyDisplayType.ONBOARDING

    /**
     * Picks the holder by the item's class rather than by a view type number, so every ListItem
     * subclass in the list needs a branch here.
     */
    override fun createItemViewHolder(parent: ViewGroup, item: ListItem): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when {
            item is CompanyItem -> {
                val view = inflater.inflate(R.layout.item_company, parent, false)
                // The last argument is true when this item's viewType is in the base adapter's
                // draggableViewTypes, which turns dragging on or off per row type.
                CompanyListViewHolder(
                    view, displayType, isOnboarding, false, onCompanyClick,
                    onToggleFollow, onMenuClick, viewModel, this,
                    item.viewType in draggableViewTypes
                )
            }

            item is AdditionalTextItem -> {
                val view = inflater.inflate(R.layout.item_company_additional_text, parent, false)
                AdditionalTextViewHolder(view)
            }

            else -> throw IllegalArgumentException("Unknown view type ${item}.viewType")
        }
    }

    /**
     * Uses the upper-cased first letter of each company name. For example, "apple", "Avocado" and
     * "beta" at indexes 0 to 2 give sections ["A", "B"] and starts [0, 2]. Empty names and the
     * text row add no section.
     */
    override fun getSections(): Array<out Any> {
        val sections = mutableListOf<String>()
        sectionStarts.clear()
        items.forEachIndexed { index, someItem ->
            if (someItem is CompanyItem) {
                val section = someItem.company.name.getOrNull(0)?.uppercaseChar()?.toString()
                // A letter counts only the first time it is seen, so on an unsorted list its later
                // companies fall under that earlier start index.
                if (section != null && section !in sections) {
                    sections.add(section)
                    sectionStarts.add(index)
                }
            }
        }
        return sections.toTypedArray()
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // getSections must have run since the last setCompanies, or sectionStarts is empty and
        // this index lookup fails.
        return sectionStarts[sectionIndex]
    }

    override fun getSectionForPosition(position: Int): Int {
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        // Only company holders are bound here; the text row has static content.
        if (items.any() && holder is CompanyListViewHolder) {
            holder.bindInEditMode(i, (items[i] as CompanyItem).company, false)
        }
    }

    open fun setCompanies(companies: List<Company>) {
        // With three companies in onboarding mode this builds four items, and the text row comes
        // last.
        val items = mutableListOf<ListItem>().apply { addAll(companies.map(::CompanyItem)) }
        if (isOnboarding) items.add(AdditionalTextItem)
        sectionStarts.clear()
        submitItems(items)
    }

    override fun onPartialBind(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (holder is CompanyListViewHolder) {
            // The payloads are the ChangeType lists returned by CompanyItem.diffPayload.
            holder.bindPayloads((items[position] as CompanyItem).company, payloads)
        }
    }

    /**
     * Row type 1. Rows count as the same item when their company ids match, and their content is
     * the same only when the whole Company objects are equal.
     */
    class CompanyItem(@JvmField val company: Company) : ListItem(1) {
        override fun isContentSame(other: ListItem): Boolean = company == (other as? CompanyItem)?.company

        override fun isSameItem(other: ListItem): Boolean = company.id == (other as? CompanyItem)?.company?.id

        override fun diffPayload(other: ListItem): Any? {
            val changes = mutableListOf<ListDiffCallback.ChangeType>()
            val otherCompany = (other as? CompanyItem)?.company

            // If the other row holds a different or missing company and both names contain the
            // same fixed fragment, only a region change is reported and the follow check is
            // skipped.
            if ((otherCompany == null || company.id != otherCompany.id) && company.name.contains("Aldi")) {
                if (otherCompany?.name?.contains("Aldi") == true ) {
                    changes += ListDiffCallback.ChangeType.COMPANY_REGION_CHANGE
                    return changes
                }
            }

            // Otherwise a missing company or a changed follow flag gives a follow change, and an
            // empty list means no partial update is needed.
            if (otherCompany == null || company.isFollowed != otherCompany.isFollowed) changes += ListDiffCallback.ChangeType.FOLLOWED_STATUS_CHANGE
            return changes
        }
    }

    /**
     * A single shared row of type 2 with the base class's default diff rules.
     */
    object AdditionalTextItem : ListItem(2)

    /**
     * Has no binding of its own, because the inflated layout is shown as it is.
     */
    private inner class AdditionalTextViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
