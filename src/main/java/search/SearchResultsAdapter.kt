/*
 * Shows offer search results in a RecyclerView, with one row per result: image, retailer logo and
 * name, a title with the query highlighted, a description snippet around the match, distance, the
 * shopping lists that already hold the product, price, old price and validity status. Results
 * arrive through filterResults or submitResults. These wrap them as SearchResultItem, diff them
 * against the shown list and dispatch the changes, and onBindViewHolder then reads the shared
 * searchResults, query and shoppingLists. Setting lists rebuilds shoppingLists and rebinds every
 * row. Taps go to replaceable callback fields that default to no-op objects, and the companion
 * gives Java callers both entry points with a mask that restores triggerCallback's default.
 */
package search

import adapter.CompanyLogoViewHolder
import adapter.ListItemDiffCallback
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.UrlBuilder
import app.common.getColorCompat
import app.common.setStrikethroughText
import app.imaging.AppUtils
import app.media2.MediaUtils
import app.shoppinglist3.ShoppingList
import app.shoppinglist.ShoppingListOverview
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.search.searchresult.SearchResult
import com.sydara.sydara.v2.ui.search.SearchFilter
import com.google.android.material.button.MaterialButton
import dates.formatDate
import dates.isBetween
import dates.parseDate
import java.util.Date
import java.util.Locale
import kotlin.math.max
import kotlin.math.min

class SearchResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback field starts as a private no-op object, so a caller only has to assign the
     * ones it handles.
     */
    var onItemClick: (SearchResult) -> Unit = DefaultItemLongCallback

    var onItemLongClick: (SearchResult) -> Unit = DefaultItemCallback

    var onImageLoaded: (SearchResult, Drawable, RectF) -> Unit = DefaultImageCallback

    var onProductIdClick: (Long) -> Unit = DefaultPriceCallback

    var onItemAddClick: (SearchResult) -> Unit = DefaultItemClickCallback

    var onSearchUpdated: () -> Unit = DefaultRefreshCallback

    var onEmptyResults: () -> Unit = DefaultEmptyCallback

    /**
     * The rows currently shown; getItemCount and onBindViewHolder read it, and only submitResults
     * replaces it.
     */
    var searchResults = emptyList<SearchResultItem>()

    /**
     * Searched per row by product id to list the shopping lists holding that result; normally
     * rebuilt by the lists setter.
     */
    var shoppingLists: List<ShoppingList> = emptyList()

    /**
     * Used by onBindViewHolder both to highlight the title and description and to place the
     * description snippet.
     */
    var query = ""

    fun submitResults(
        newResults: List<SearchResult>?,
        query: String,
        triggerCallback: Boolean = true
    ) {
        // A null list returns before anything changes, so the shown rows and even the query stay
        // as they were.
        newResults ?: return

        val prevResults = searchResults
        val newResultItems = newResults.map { SearchResultItem(it) }

        // The query is stored before updates are dispatched, so rows rebound by the diff already
        // highlight the new query.
        this.query = query

        // Move detection is on (second argument true), so reordered results animate as moves
        // rather than as removes and inserts.
        val diffResult =
            DiffUtil.calculateDiff(ListItemDiffCallback(prevResults, newResultItems), true)
        // searchResults must hold the new list before dispatchUpdatesTo, because RecyclerView may
        // call getItemCount and onBindViewHolder while applying the updates.
        searchResults = newResultItems
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
        if (triggerCallback) {
            onSearchUpdated()
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates SearchResultViewHolder.
        val holder = viewHolder as SearchResultViewHolder
        val result = searchResults[position].searchResult

        // The click listeners set up in the holder's init read searchResult at tap time, so
        // assigning it here makes a recycled row report its current result.
        holder.searchResult = result


        holder.loadImageInto(
            view = holder.searchImage,
            result = result,
            url = UrlBuilder.buildUrlOrNull(result.imageUrl)
        )

        holder.loadLogoInto(
            view = holder.logoImage,
            result = result,
            url = UrlBuilder.buildUrlOrNull(result.publisherLogoPath)
        )

        holder.retailerName.text = result.publisherName

        // The colour span covers the whole manufacturer text and is set before concatenation, so
        // only that part of the title is tinted; the query highlight is applied afterwards on top.
        val manufacturer = SpannableString(result.manufacturer)
        val color = holder.context.getColorCompat(R.color.productManufacturerColor)
        manufacturer.setSpan(
            ForegroundColorSpan(color), 0, manufacturer.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val title = TextUtils.concat(
            result.title,
            holder.context.getString(R.string.search_title_concat_term),
            manufacturer
        )
        holder.titleText.text = AppUtils.highlightMatches(
            title.trim(), query,
            holder.context, R.color.productSearchHighlight
        )

        holder.descriptionText.text = if (result.description != null) {
            var desc = result.description
            val fullLength = 85
            val prefixLength = max(fullLength, 85)
            // Both sides are lowercased with the same locale so the search ignores case. With an
            // empty query indexOf returns 0, so the snippet starts at the beginning.
            val indexPattern = desc.lowercase(Locale.GERMANY)
                .indexOf(query.lowercase(Locale.GERMANY))
            if (indexPattern != -1) {
                if (desc.isNotEmpty()) {
                    // The snippet is an 85-character window that starts 42 characters before the
                    // match. For example, a match at 100 in a 300-character text gives start 58
                    // and end 143, and a match at 10 gives start 0 and end 85. The end is clamped
                    // to desc.length.
                    var start = indexPattern - 42
                    start = if (start < 0) 0 else start
                    var end = start + prefixLength
                    end = if (end > desc.length) desc.length else end
                    // Descriptions of 85 characters or fewer are shown whole and unformatted, only
                    // highlighted. Longer ones are cut to the window, and
                    // search_description_format is used when the window starts at 0,
                    // search_long_description_format otherwise.
                    if (desc.length > fullLength) {
                        desc = desc.substring(start, end)
                        desc = if (start == 0) {
                            holder.context.getString(R.string.search_description_format, desc)
                        } else {
                            holder.context.getString(R.string.search_long_description_format, desc)
                        }
                    }
                }
                AppUtils.highlightMatches(
                    desc, query, holder.context,
                    R.color.productSearchHighlight
                )
            } else {
                // Without a match there is no highlighting: the first 85 characters are shown
                // plain, or the whole text if it is shorter.
                SpannableString(
                    result.description.substring(
                        0,
                        min(fullLength, result.description.length)
                    )
                )
            }
        } else {
            ""
        }




        // A distance of 0 selects the open-company text instead of a formatted distance; the
        // distance branch already ends in a space.
        holder.locationText.text = if (result.distance != 0) {
            holder.locationText.context.getString(
                R.string.search_result_company_location,
                MediaUtils.formatDistance(result.distance, holder.locationText.context)
            ) + " "
        } else {
            holder.locationText.context.getString(R.string.search_result_open_company)
        }

        // An extra trailing space is appended so the image span can replace that last character,
        // putting the location icon after the text.
        val newText = holder.locationText.text.toString() + " "
        val builder = SpannableStringBuilder(newText)
        val drawable = holder.locationText.context.getDrawable(R.drawable.ic_location_24dp)
        // The icon is sized to the text's line height, with 3 extra pixels of height, so it sits
        // in line with the text.
        drawable?.setBounds(
            0,
            0, holder.locationText.lineHeight,
            holder.locationText.lineHeight + 3
        )
        drawable?.let {
            val span = ImageSpan(drawable)
            builder.setSpan(
                span, builder.length - 1, builder.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        holder.locationText.text = builder


        // Rows are recycled, so shopping-list views from an earlier binding must be removed first
        // or they would pile up.
        holder.shoppingListsContainer.removeAllViews()
        var anyAdded = false

        shoppingLists.forEach { shoppingList ->
            val foundItem = shoppingList.items.find { it.productId == result.id }
            foundItem ?: return@forEach

            anyAdded = true

            val itemView = LayoutInflater
                .from(holder.shoppingListsContainer.context)
                .inflate(
                    R.layout.item_search_result_shopping_list,
                    holder.shoppingListsContainer,
                    false
                )

            val listText = itemView.findViewById<TextView>(R.id.tv_text)
            val doneIcon = itemView.findViewById<ImageView>(R.id.iv_done)

            listText.text = holder.shoppingListsContainer.context
                .getString(
                    R.string.search_result_shopping_list,
                    foundItem.quantity.toString(),
                    shoppingList.name
                )

            doneIcon.visibility = if (foundItem.completed) {
                View.VISIBLE
            } else {
                View.GONE
            }

            holder
                .shoppingListsContainer
                .addView(itemView)
        }

        // The heading shows only when at least one list holds the product, and it is hidden again
        // on rebinding otherwise.
        holder.shoppingListsTitle.visibility = if (anyAdded) {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.priceText.text = holder.context.getString(
            R.string.euro_price_format,
            result.price
        )

        val fromDate = result.validDateFrom.parseDate()
        val untilDate = result.validDateUntil.parseDate()
        // The branches are checked in order. Inside the validity range the row is green with the
        // done icon. Before a known start date it is blue and marked soon. Every other case,
        // including a missing start date outside the range, is red and marked expired.
        holder.apply {
            when {
                // createdDate is set when the holder is constructed, so the comparison uses the
                // holder's creation time rather than the time of this binding.
                createdDate.isBetween(fromDate, untilDate) -> {
                    validHeadline.setTextColor(context.getColorCompat(R.color.md_green_400))
                    doneIcon.visibility = View.VISIBLE
                    statusText.visibility = View.GONE
                }

                fromDate != null && createdDate.before(fromDate) -> {
                    statusText.visibility = View.VISIBLE
                    validHeadline.setTextColor(context.getColorCompat(R.color.md_blue_400))
                    statusText.text = context.getString(R.string.search_result_soon)
                    doneIcon.visibility = View.GONE
                    statusText
                        .setBackgroundResource(R.drawable.search_result_status_soon_background)
                }

                else -> {
                    statusText.visibility = View.VISIBLE
                    doneIcon.visibility = View.GONE
                    validHeadline.setTextColor(context.getColorCompat(R.color.md_red_400))
                    statusText.text = context.getString(R.string.search_result_expired)
                    statusText.setBackgroundResource(R.drawable.search_result_status_expired_background)
                }
            }
        }

        val validFromText = fromDate?.let {
            it.formatDate("dd.MM")
        }

        val validUntilText = untilDate?.let {
            it.formatDate("dd.MM")
        }

        holder.validHeadline.text = holder.context
            .getString(R.string.search_valid_date_format, validFromText, validUntilText)



        // Visibility is set in both branches because a recycled row may still show the old price
        // from a previous result.
        if (result.oldPrice > 0) {
            holder.oldPriceText.visibility = View.VISIBLE
            val price: String = AppUtils.formatDecimal(result.oldPrice.toFloat())
            val oldPrice = holder.context
                .getString(R.string.euro_price_format_string, price)
            val oldPriceText = holder.context
                .getString(R.string.search_old_price_text, oldPrice)
            holder.oldPriceText.setStrikethroughText(
                oldPriceText
            )
        } else {
            holder.oldPriceText.visibility = View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_search_result, parent, false)
        return SearchResultViewHolder(view)
    }

    override fun getItemCount(): Int {
        return searchResults.size
    }

    fun filterResults(
        newResults: List<SearchResult>?,
        companies: List<Company>?,
        filter: SearchFilter?,
        query: String,
        triggerCallback: Boolean = true
    ) {
        // Only FAVORITES filters. Every other value, including null, passes newResults straight to
        // submitResults, where a null list leaves the rows unchanged.
        when (filter) {
            SearchFilter.FAVORITES -> {
                // Company ids are narrowed to Int to compare with each result's companyId.
                val companyIds = companies
                    ?.map { it.id.toInt() }
                    ?.toSet()

                // A null companies list makes companyIds null, so the check is never true and
                // every result is dropped. A null newResults also becomes an empty list here,
                // which clears the rows instead of keeping them.
                val filteredResults = newResults
                    ?.filter { companyIds?.contains(it.companyId) == true }
                    .orEmpty()

                submitResults(
                    filteredResults,
                    query,
                    triggerCallback
                )

                // onEmptyResults runs after the empty list is submitted and regardless of
                // triggerCallback. For example, favourites with no matching company call
                // onSearchUpdated (if requested) and then onEmptyResults.
                if (filteredResults.isEmpty()) {
                    onEmptyResults()
                }
            }

            else -> submitResults(
                newResults,
                query,
                triggerCallback
            )
        }
    }


    inner class SearchResultViewHolder(
        itemView: View
    ) : CompanyLogoViewHolder(itemView) {

        /**
         * Set by each onBindViewHolder call; a tap before the first binding would throw, since a
         * lateinit property is read before assignment.
         */
        lateinit var searchResult: SearchResult

        @JvmField val searchImage: ImageView = itemView.findViewById(R.id.iv_search_result_image)
        val retailerName: TextView = itemView.findViewById(R.id.tv_search_result_retailer_name)
        val titleText: TextView = itemView.findViewById(R.id.tv_search_result_title)
        val logoImage: ImageView = itemView.findViewById(R.id.iv_search_result_logo)
        val validHeadline: TextView = itemView.findViewById(R.id.tv_search_result_valid_headline)
        val descriptionText: TextView = itemView.findViewById(R.id.tv_search_result_description)
        val priceText: TextView = itemView.findViewById(R.id.tv_search_result_price)
        val oldPriceText: TextView = itemView.findViewById(R.id.tv_search_result_old_price)
        val addToListButton: MaterialButton = itemView.findViewById(R.id.btn_add_to_shopping_list)
        val statusText: TextView = itemView.findViewById(R.id.tv_search_result_status)
        val locationText: TextView = itemView.findViewById(R.id.tv_search_result_location)
        val shoppingListsTitle: TextView =
            itemView.findViewById(R.id.tv_search_result_shopping_lists_title)
        val shoppingListsContainer: LinearLayout =
            itemView.findViewById(R.id.ll_search_result_shopping_lists)

        /**
         * Shown only for results valid at createdDate; onBindViewHolder sets its visibility in
         * every branch.
         */
        val doneIcon: ImageView = itemView.findViewById(R.id.iv_valid)

        val createdDate = Date()

        /**
         * Listeners are attached once per holder and forward whatever searchResult is bound when
         * tapped, so they never need re-registering on rebinding.
         */
        init {
            val container = itemView
                .findViewById<ConstraintLayout>(R.id.container_search)
            val addToListButtonSmall = itemView
                .findViewById<MaterialButton>(R.id.btn_add_to_shopping_list_small)

            // A tap on the row container calls onItemLongClick, while a tap on the image calls
            // onItemClick.
            container.setOnClickListener {
                onItemLongClick(searchResult)
            }

            searchImage.setOnClickListener {
                onItemClick(searchResult)
            }

            addToListButton.setOnClickListener {
                onItemAddClick(searchResult)
            }

            // The small button simulates a click on the large one, so both reach onItemAddClick
            // through the same listener.
            addToListButtonSmall.setOnClickListener {
                addToListButton.performClick()
            }

            // The logo, location and retailer name all pass the result's retailer id to onProductIdClick.
            logoImage.setOnClickListener {
                onProductIdClick(searchResult.publisherId.toLong())
            }

            locationText.setOnClickListener {
                onProductIdClick(searchResult.publisherId.toLong())
            }

            retailerName.setOnClickListener {
                onProductIdClick(searchResult.publisherId.toLong())
            }
        }

    }

    /**
     * Each of these objects ignores its arguments and returns Unit, which makes an unassigned
     * callback do nothing.
     */
    private object DefaultItemLongCallback : (SearchResult) -> Unit {
        override fun invoke(result: SearchResult) = Unit
    }

    private object DefaultItemCallback : (SearchResult) -> Unit {
        override fun invoke(result: SearchResult) = Unit
    }

    private object DefaultItemClickCallback : (SearchResult) -> Unit {
        override fun invoke(result: SearchResult) = Unit
    }

    private object DefaultImageCallback : (SearchResult, Drawable, RectF) -> Unit {
        override fun invoke(
            result: SearchResult, drawable: Drawable, bounds: RectF
        ) = Unit
    }

    private object DefaultPriceCallback : (Long) -> Unit {
        override fun invoke(id: Long) = Unit
    }

    private object DefaultRefreshCallback : () -> Unit {
        override fun invoke() = Unit
    }

    private object DefaultEmptyCallback : () -> Unit {
        override fun invoke() = Unit
    }


    /**
     * The shopping lists as overviews: each result lists the shopping lists that hold it (see [shoppingLists]),
     * built from the overviews' meta info and items.
     */
    var lists: List<ShoppingListOverview> = emptyList()
        set(value) {
            // The overviews are kept in the backing field, and shoppingLists is rebuilt from their
            // info and items on every assignment.
            field = value
            shoppingLists = value.map {
                ShoppingList(it.info, it.shoppingItems, null, null, null, null, null, null, null,
                    false, false, false, 0, null, null, SHOPPING_LIST_DEFAULTS)
            }
            // The whole data set is invalidated because any row's shopping-list section may
            // change, and no per-item diff is computed for lists.
            notifyDataSetChanged()
        }

    /**
     * The masks follow the bit positions of the optional parameters: for example filterResults
     * with mask 16 and triggerCallback false passes true, while mask 0 passes the given false
     * unchanged.
     */
    companion object {
        /** ShoppingList's defaults mask: every argument but the meta info and the items takes its default. */
        private const val SHOPPING_LIST_DEFAULTS = 0x7FFF and 0x3.inv()

        /** [filterResults] for the Java callers; bit 16 of [mask] gives triggerCallback its default (true). */
        @JvmStatic
        fun filterResults(
            adapter: SearchResultsAdapter, newResults: List<SearchResult>?, companies: List<Company>?,
            filter: SearchFilter?, query: String, triggerCallback: Boolean, mask: Int
        ) = adapter.filterResults(newResults, companies, filter, query, if (mask and 16 != 0) true else triggerCallback)

        /** [submitResults] for the Java callers; bit 4 of [mask] gives triggerCallback its default (true). */
        @JvmStatic
        fun submitResults(adapter: SearchResultsAdapter, newResults: List<SearchResult>?, query: String, triggerCallback: Boolean, mask: Int) =
            adapter.submitResults(newResults, query, if (mask and 4 != 0) true else triggerCallback)
    }
}
