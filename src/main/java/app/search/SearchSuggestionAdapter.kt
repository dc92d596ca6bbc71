/*
 * Turns a list of ListItem entries into search rows: suggestions, headers, "show more" rows,
 * dividers and category rows. createItemViewHolder picks a holder by the item's runtime class, and
 * onBindViewHolder fills it by the holder's class. Each holder wires its click listeners once in
 * its init block and hands them the holder and this adapter. As a SectionIndexer, getSections
 * builds one letter section per company first letter, stores where each letter first appears in
 * sectionPositions for getPositionForSection, and onItemsChanged empties that list.
 */
package app.search

import adapter.CompanyLogoViewHolder
import adapter.DraggableListAdapter
import adapter.ListItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SectionIndexer
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.UrlBuilder
import app.brochure2.DispatchClickListener
import app.common.ImageLoader
import app.common.dpToPxInt
import app.company.CompanyViewModel
import app.company.click.CompanyViewHolder
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import com.sydara.sydara.v2.ui.search.tab.SearchTab
import search2.SearchParams

class SearchSuggestionAdapter (
    @JvmField
    val onSuggestionClick: (SearchSuggestion) -> Unit,
    @JvmField
    val onTabClick: (tab: SearchTab) -> Unit,
    val onCompanyClick: (displayType: CompanyDisplayType, company: Company) -> Unit,
    val onToggleFollow: (Company) -> Unit,
    @JvmField
    val onCategoryClick: (searchSuggestion: SearchSuggestion) -> Unit,
    val onMenuClick: (Company) -> Unit,
    @JvmField
    val searchViewModel: SearchViewModel,
    companyViewModel:CompanyViewModel
) : DraggableListAdapter(), SectionIndexer {

    // positions of the first item of each section
    private val sectionPositions = mutableListOf<Int>()

    /**
     * Adds nothing to ListItem. onBindViewHolder casts to it before binding a CompanyViewHolder.
     */
    abstract class SearchItem : ListItem()

    /**
     * Skips positions 0 and 1 and looks only at SuggestionItem entries that carry a company. Each
     * company adds its uppercased first letter the first time that letter is met. For example,
     * "apple" at 2, "Avocado" at 3 and "beta" at 4 give sections A and B and append positions 2
     * and 4.
     */
    override fun getSections(): Array<out Any> {
        val sections = ArrayList<String>()
        for ((index: Int, item: Any) in items.withIndex()) {
            if (index > 1 && item is SuggestionItem) {
                val companyModel = item.model.company
                if (companyModel != null) {
                    val letter = companyModel.name?.get(0)?.uppercaseChar()
                    val sectionString = letter.toString()
                    if (!sections.contains(sectionString)) {
                        sections.add(sectionString)
                        // getPositionForSection reads this list by section index, so entries are
                        // appended in the same order as the letters.
                        sectionPositions.add(index)
                    }
                }
            }
        }
        return sections.toTypedArray()
    }

    /**
     * Each cast below relies on createItemViewHolder having paired the holder class with the
     * matching item class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is SuggestionViewHolder) {
            holder.searchModel = (item as SuggestionItem).model
            val suggestion = item.model.suggestion
            holder.suggestion = suggestion
            holder.titleView.text = suggestion?.title
            // INVISIBLE hides the divider but keeps its space, so disabled rows keep the same
            // height.
            holder.divider.visibility = if (item.model.enabled) View.VISIBLE else View.INVISIBLE
            var logoUrl: String = item.model.suggestion?.logoPath ?: ""
            var base = UrlBuilder.staticUrl
            // Drops one slash so the join does not double it. A base of "s/" and a path of
            // "/a.png" give "s/a.png". With no logoPath, the URL is the base alone.
            if (base.endsWith("/") && logoUrl.startsWith("/")) {
                logoUrl = logoUrl.substring(1)
            }
            logoUrl = "$base$logoUrl"
            // The follow button is shown whenever a suggestion is present and taken out of the
            // layout otherwise.
            var canFollow = suggestion != null
            holder.followButton.visibility = if (canFollow) View.VISIBLE else View.GONE
            var isFollowed = suggestion?.isFollowed
            // The value is null when there is no suggestion, and setFollowed receives it
            // unchanged.
            holder.followButton.setFollowed(isFollowed)
            val glide = holder.getGlide()
            // SuggestionIconLoader gets the holder and the model, so the loaded image is handled
            // against this bound row.
            ImageLoader.load(
                glide,
                null,
                logoUrl,
                false,
                false,
                false,
                false,
                false,
                SuggestionIconLoader(holder, item.model)
            )
        } else if (holder is HeaderViewHolder) {
            val title = (item as HeaderItem).model.title
            // titleView is nullable because the header layout may not hold tv_header_title.
            if (holder.titleView != null)
                holder.titleView?.text = title
        } else if (holder is ShowMoreViewHolder) {
            val mItem = item as ShowMoreItem
            holder.mItem = mItem.model
            if (holder.showMoreView != null)
                holder.showMoreView?.text = mItem.model.title
        } else if (holder is CompanyViewHolder) {

            // Only checks that the item is a SearchItem. The holder is bound with its own company
            // and the position.
            item as SearchItem
            (holder as CompanyViewHolder).bind(position,holder.company)

        }
        else if (holder is CategoryViewHolder) {
            val model = (item as CategoryItem).model
            holder.suggestion = model.suggestion
            holder.titleView.text = model.suggestion?.title
            holder.divider.visibility = if (model.enabled) View.VISIBLE else View.INVISIBLE
            // Uses the model's limit as a drawable resource and falls back to products_icon when
            // it is null.
            holder.iconView.setImageResource(
                model.limit ?: R.drawable.products_icon
            )
        }
    }

    /**
     * Empties the stored section starts whenever the item list changes, so the next getSections
     * call records positions against the new list.
     */
    override fun onItemsChanged() {
        sectionPositions.clear()
    }

    /**
     * Item classes that are not listed below fall back to the suggestion row layout.
     */
    override fun createItemViewHolder(parent: ViewGroup, item: ListItem): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view: View
        val viewHolder: RecyclerView.ViewHolder
        when (item) {
            is HeaderItem -> {
                view =
                    inflater.inflate(R.layout.item_search_header, parent, false)
                viewHolder = HeaderViewHolder(view)

            }

            is SuggestionItem -> {
                view = inflater.inflate(R.layout.item_search_suggestion, parent, false)
                viewHolder = SuggestionViewHolder(view)
            }

            is ShowMoreItem -> {
                view = inflater.inflate(R.layout.item_search_show_more, parent, false)
                viewHolder = ShowMoreViewHolder(view)
            }

            is DividerItem -> {
                view = inflate(parent, R.layout.item_divider)
                viewHolder = DividerViewHolder(view)
            }
            is CategoryItem -> {
                view = inflate(parent, R.layout.item_search_category)
                viewHolder = CategoryViewHolder(view)
            }

            else -> {
                view = inflater.inflate(R.layout.item_search_suggestion, parent, false)
                viewHolder = SuggestionViewHolder(view)
            }
        }
        return viewHolder
    }

    /**
     * The row and its follow button share one listener class. The last argument tells them apart:
     * 0 for the row and 1 for the button.
     */
    inner class SuggestionViewHolder(view: View) : CompanyLogoViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_suggestion_title)
        @JvmField
        val logoView: ImageView = view.findViewById(R.id.iv_suggestion_logo)
        val divider: View = view.findViewById(R.id.divider)
        @JvmField
        val followButton: FollowStatusButton = view.findViewById(R.id.btn_heart_follow)
        @JvmField
        var searchModel: SearchParams? = null
        @JvmField
        var suggestion: SearchSuggestion? = null

        /**
         * The listeners are built once per holder. The searchModel and suggestion fields are reset
         * on every bind, so a recycled holder carries whatever was bound last.
         */
        init {
            view.setOnClickListener(SuggestionClickListener(this,this@SearchSuggestionAdapter, 0))
            followButton.setOnClickListener(SuggestionClickListener(this,this@SearchSuggestionAdapter, 1))
        }
    }

    /**
     * Row clicks go through DispatchClickListener with this holder and the adapter. The holder
     * carries the suggestion set in onBindViewHolder.
     */
    inner class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleView: TextView = view.findViewById(R.id.tv_category_title)
        val iconView: ImageView = view.findViewById(R.id.iv_category_icon)
        val divider: View = view.findViewById(R.id.divider)
        @JvmField
        var suggestion: SearchSuggestion? = null

        init {
            view.setOnClickListener(
                DispatchClickListener(
                    this,
                    this@SearchSuggestionAdapter
                )
            )
        }
    }

    /**
     * Nested rather than inner because a header row needs no reference to the adapter.
     */
    class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView? = view.findViewById(R.id.tv_header_title)
    }

    /**
     * mItem holds the SearchParams of the bound ShowMoreItem for the click dispatcher.
     */
    inner class ShowMoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var showMoreView: TextView? = view.findViewById(R.id.tv_show_more)
        var mItem: SearchParams? = null

        init {
            view.setOnClickListener(
                DispatchClickListener(
                    this,
                    this@SearchSuggestionAdapter
                )
            )
        }
    }

    /**
     * Sets the divider height to 8 dp, converted to pixels for the current display when the holder
     * is created.
     */
    class DividerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            val dividerLayout: FrameLayout = view.findViewById(R.id.layout_divider)
            val mParams: ViewGroup.LayoutParams = dividerLayout.layoutParams
            mParams.height = dpToPxInt(dividerLayout.context, 8)
        }
    }

    /**
     * Each item class passes its type constant to ListItem.
     */
    class SuggestionItem(@JvmField val model: SearchParams) : ListItem(TYPE_SUGGESTION)
    class HeaderItem(val model: SearchParams) : ListItem(TYPE_HEADER)
    class ShowMoreItem(val model: SearchParams) : ListItem(TYPE_SHOW_MORE)
    class DividerItem() : ListItem(TYPE_DIVIDER)
    class CategoryItem(val model: SearchParams) : ListItem(TYPE_CATEGORY)

    /**
     * Returns the first position recorded for that letter. An index past the recorded list throws
     * IndexOutOfBoundsException.
     */
    override fun getPositionForSection(sectionIndex: Int) = sectionPositions[sectionIndex]
    override fun getSectionForPosition(position: Int): Int = 0

    /**
     * These values are the view types given to ListItem by the item classes above.
     */
    companion object {
        const val TYPE_SUGGESTION = 1
        const val TYPE_HEADER = 2
        const val TYPE_SHOW_MORE = 5
        const val TYPE_DIVIDER = 6
        const val TYPE_CATEGORY = 7
    }


    /** What a follow button of the screen carries in its tag: the company that it follows. */
    class CompanyHolder(val company: Company)
}
