/*
 * Builds the row list for a brochure details screen and binds each row type to its view holder.
 * Three BehaviorSubjects (sort type, filter type and brochure state) feed a combineLatest in the
 * constructor, which rebuilds the list and submits it whenever any of them changes. Each build
 * puts a header row first, then a title row plus product rows for every page or discount range,
 * then an optional row of other brochures. buildItems gives each product row a span and a matching
 * element config from the brochure's shopping config. The header buttons write back into the sort
 * and filter subjects, which closes the loop.
 */
package app.brochure.details

import adapter.CompanyLogoViewHolder
import adapter.DraggableListAdapter
import adapter.ListItem
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brochure.list.BrochureAdapter
import app.common.dpToPxInt
import app.common.loadImageInto
import app.common.setStrikethroughText
import app.common.setTopMarginDp
import app.common.vibrate
import com.sydara.sydara.R
import com.sydara.sydara.v2.brochure.Brochure
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.shoppinglist.item.ProductElementType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemConfig
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingItemQuantityView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import io.reactivex.Observable
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import model.Identifiable
import dates.DateUtils2

/**
 * Adapter for the brochure details list. Rows are rebuilt from the subjects below, and every
 * lateinit callback must be assigned before the user can tap a row, or the click handler throws
 * UninitializedPropertyAccessException.
 */
class BrochureDetailsAdapter(
        private val publisherLogoUrl: String,
        sortType: SortType?) : DraggableListAdapter() {

    /**
     * Diff payload entries that ProductItem.diffPayload emits and onPartialBind handles.
     */
    enum class ChangeField {
        QUANTITY
    }

    /**
     * Called with the tag's existing shopping item and the requested quantity, after a vibration;
     * only fires when the tag has a shopping item.
     */
    lateinit var onQuantityChange: (ShoppingItem, Int) -> Unit

    lateinit var onBrochureClick: (BrochureOverview) -> Unit

    /**
     * The index is zero-based, derived from the page's order minus one.
     */
    lateinit var onPageClick: (Brochure, index: Int) -> Unit

    lateinit var onTagImageClick: (tag: BrochureTag, img: Drawable, startBounds: RectF?) -> Unit

    lateinit var onTagClick: (tag: BrochureTag) -> Unit

    lateinit var onDeleteItemBtnClick: (ShoppingItem) -> Unit

    /**
     * A null sortType starts the list sorted by pages; distinctUntilChanged in the combiner keeps
     * a re-checked button from rebuilding the list.
     */
    val sortTypeSubject: BehaviorSubject<SortType> = BehaviorSubject.createDefault(sortType ?: SortType.PAGES)

    val filterTypeSubject: BehaviorSubject<FilterType> = BehaviorSubject.createDefault(FilterType.ALL)
    /**
     * Has no initial value, so combineLatest emits nothing and the list stays empty until the
     * first state is pushed.
     */
    val stateSubject: BehaviorSubject<BrochureDetailsState> = BehaviorSubject.create()

    init {
        // rebuild the list whenever sorting, filtering or the brochure state changes
        Observable.combineLatest(
            sortTypeSubject.distinctUntilChanged(),
            filterTypeSubject.distinctUntilChanged(),
            stateSubject,
            Function3<SortType, FilterType, BrochureDetailsState, List<ListItem>> { sort, filter, state ->
                val newItems = mutableListOf<ListItem>()
                // The header row is always at index 0 and carries the filters available per sort,
                // so the header buttons can be enabled or disabled.
                newItems.add(HeaderItem(state.availableFilters, sort, filter))
                when (sort) {
                    // Only the first page group is marked isFirst, which gives its title the
                    // smaller top margin in BaseTitleViewHolder.bind.
                    SortType.PAGES -> state.pagesByFilter[filter].orEmpty().forEachIndexed { index, (page, tags) ->
                        buildItems(newItems, PageItem(page, state.brochure, index == 0), tags, state.brochure)
                    }
                    SortType.DISCOUNTS -> state.tagsByRangeAndFilter[filter].orEmpty().forEachIndexed { index, (range, tags) ->
                        buildItems(newItems, DiscountsTitleItem(range.range.first, state.brochure, index == 0), tags, state.brochure)
                    }
                }
                // The other-brochures strip is appended last, and only when the state has at least
                // one other brochure.
                if (state.otherBrochures.isNotEmpty()) newItems.add(BrochuresItem(state.otherBrochures))
                // The list is submitted as a side effect inside the combiner; the returned list is
                // not otherwise used by the subscription.
                submitList(newItems)
                newItems
            }
        ).subscribe()
    }

    /**
     * Payloads are the lists returned by ProductItem.diffPayload. Holders other than
     * ProductViewHolder get no update from a partial bind.
     */
    override fun onPartialBind(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        if (holder is ProductViewHolder) {
            val item = items[position] as ProductItem
            // The tag is refreshed even on a partial bind, because the click and quantity
            // listeners read it.
            holder.currentTag = item.tag
            // A change without a quantity payload (a new span or config) needs the full bind.
            if (payloads.all { (it as List<*>).isEmpty() }) return onBindViewHolder(holder, position)
            for (payload in payloads) {
                for (change in payload as List<*>) {
                    when (change as? ChangeField) {
                        // A quantity change only rebinds the date, add button and quantity views,
                        // for example when the quantity goes from 1 to 2.
                        ChangeField.QUANTITY -> holder.bindDetails(item)
                        null -> {}
                    }
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductViewHolder -> {
                val item = items[position] as ProductItem
                val tag = item.tag
                val config = item.config
                holder.run {
                    currentTag = tag
                    val params = textContainer.layoutParams as ConstraintLayout.LayoutParams
                    // Landscape rows start the text container at the guideline with an 8dp end
                    // margin. Other rows stretch it across the parent with an 8dp start margin and
                    // clear the guideline constraint.
                    if (item.span == ProductElementType.LANDSCAPE.span) {
                        params.startToStart = ConstraintLayout.LayoutParams.UNSET
                        params.startToEnd = landscapeGuideline.id
                        params.marginEnd = context.dpToPxInt(8)
                        params.marginStart = 0
                    } else {
                        params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        params.startToEnd = ConstraintLayout.LayoutParams.UNSET
                        params.marginEnd = 0
                        params.marginStart = context.dpToPxInt(8)
                    }
                    // Reassigning layoutParams applies the mutated constraints to the view.
                    textContainer.layoutParams = params
                    bindDetails(item)
                    val manufacturer = tag.manufacturer
                    val title = tag.title
                    val titleText =
                        if (manufacturer != null && title != null) {
                            context.getString(R.string.shopping_list_brochure_details_product_name,
                                manufacturer.trim().uppercase(), title.trim())
                        } else ""
                    titleView.text = titleText
                    titleLeftView.text = titleText
                    // A missing config or type hides the main title, which in turn shows the left
                    // title.
                    titleView.visibility =
                        if (item.config?.type?.showProductTitle == true) View.VISIBLE
                        else View.GONE

                    // the left title is shown only while the main title is hidden
                    titleLeftView.visibility =
                        if (titleView.visibility == View.VISIBLE) View.GONE
                        else View.VISIBLE

                    val displayHeight = config?.displayHeight
                    productImage.layoutParams = (productImage.layoutParams as ViewGroup.MarginLayoutParams).apply {
                        // The image height falls back to 160dp when the row has no config.
                        height = context.dpToPxInt(displayHeight ?: 160)
                    }
                    // clear the previous image before loading the new one
                    productImage.setImageBitmap(null)
                    loadImage(productImage, tag, tag.imageUrl)
                    priceView.text = tag.formatPrice(context)
                    val oldPriceText = tag.formatOldPrice(context)
                    // The old-price text is only set when one exists; otherwise the view is hidden
                    // and keeps whatever text it had.
                    if (oldPriceText != null) oldPriceView.setStrikethroughText(oldPriceText)
                    oldPriceView.visibility =
                        if (oldPriceText != null) View.VISIBLE else View.GONE
                    val discountPrice = tag.discountPercent
                    discountButton.apply {
                        // The discount badge uses the config's width and font size, defaulting to
                        // 70dp and 20sp; without a discount it is hidden.
                        if (discountPrice != null) {
                            text = context.getString(R.string.product_price_discount_format, discountPrice)
                            visibility = View.VISIBLE
                            layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                                width = context.dpToPxInt(item.config?.type?.discountWidth ?: 70)
                            }
                            setTextSize(TypedValue.COMPLEX_UNIT_SP, item.config?.type?.discountFontSize ?: 20f)
                        } else visibility = View.GONE
                    }
                }
            }
            is PageTitleViewHolder -> {
                val item = items[position] as PageItem
                val page = item.page
                holder.run {
                    // The items button is shown only for a title without a page, and the same rule
                    // is applied again to pageButtonView below.
                    bind(item, position, page == null)
                    // pageIndex is zero-based, so a page with order 1 opens index 0; it stays null
                    // without a page, which disables the title click.
                    pageIndex = page?.let { it.order - 1 }
                    brochure = item.brochure
                    brochureImage.apply {
                        if (page == null) {
                            // Visibility is only written when it differs from the current value.
                            if (visibility != View.GONE)
                                visibility = View.GONE
                        } else {
                            if (visibility != View.VISIBLE)
                                visibility = View.VISIBLE
                            // Title rows use the small page image, while page rows use the large
                            // one.
                            loadImage(brochureImage, item.brochure, page.buildImageUrl { BrochurePage.ImageSize.SMALL })
                        }
                    }
                    pageTitleView.text =
                        page?.let { context.getString(R.string.shopping_list_brochure_details_title, page.order) }
                            ?: context.getString(R.string.shopping_list_brochure_details_empty_title)

                    pageButtonView.visibility =
                        if (page == null) View.VISIBLE else View.GONE
                }
            }
            is DiscountsTitleViewHolder -> {
                val item = items[position] as DiscountsTitleItem
                holder.run {
                    // Discount titles never show the items button.
                    bind(item, position, false)
                    pageTitleView.text = context.getString(R.string.shopping_list_brochure_details_title_discounts,
                        item.discountCount)
                }
            }
            is PageViewHolder -> {
                val item = items[position] as BrochurePageItem
                holder.run {
                    currentPage = item.page
                    currentBrochure = item.brochure
                    // currentPage and currentBrochure are what the click listener in
                    // PageViewHolder reads.
                    loadImage(pageImage, item.brochure, item.page.buildImageUrl { BrochurePage.ImageSize.LARGE })
                }
            }
            is BrochuresViewHolder ->
                holder.brochuresAdapter.setBrochures((items[position] as BrochuresItem).brochures)
            is HeaderViewHolder -> {
                val item = items[position] as HeaderItem
                holder.itemView.run {
                    // A sort button is enabled when its sort has at least one non-empty filter.
                    // For example, with no discounted tags, DISCOUNTS maps to an empty set and is
                    // disabled.
                    for (sort in SortType.values()) {
                        findViewById<MaterialButton>(sort.id).apply {
                            isChecked = item.currentSortType == sort
                            isEnabled = !item.sortsAndFilters[sort].isNullOrEmpty()
                        }
                    }
                    for (filter in FilterType.values()) {
                        findViewById<MaterialButton>(filter.id).apply {
                            isChecked = item.currentFilterType == filter
                            // A filter button is enabled only if the current sort has content for
                            // it, so FOOD is disabled under DISCOUNTS when no food tag has a
                            // discount.
                            isEnabled = item.sortsAndFilters[item.currentSortType]?.contains(filter) ?: false
                        }
                    }
                }
            }
        }
    }

    /**
     * span is mutable because buildItems rewrites product spans after the rows are created.
     */
    abstract class DetailsItem(viewType: Int, var span: Int, isHeader: Boolean = false)
        : ListItem(viewType, isHeader)

    /**
     * Title-style rows take span 6 and count as the same row when they belong to the same brochure
     * id.
     */
    abstract class BrochureItem(val isFirst: Boolean, val brochure: Brochure, viewType: Int)
        : DetailsItem(viewType, 6) {
        override fun isSameItem(other: ListItem): Boolean =
            other is BrochureItem &&
                    this.brochure.id == other.brochure.id
    }

    class PageItem(val page: BrochurePage?, brochure: Brochure, isFirst: Boolean)
        : BrochureItem(isFirst, brochure, 0) {
        /**
         * A page title matches another only for the same page order in the same brochure; two
         * page-less titles match on a null order.
         */
        override fun isSameItem(other: ListItem): Boolean =
            other is PageItem &&
                    this.page?.order == other.page?.order
                    && super.isSameItem(other)
    }

    class DiscountsTitleItem(val discountCount: Int, brochure: Brochure, isFirst: Boolean)
        : BrochureItem(isFirst, brochure, 1) {
        /**
         * Discount titles match on their lower bound and brochure.
         */
        override fun isSameItem(other: ListItem): Boolean =
            other is DiscountsTitleItem &&
                    this.discountCount == other.discountCount
                    && super.isSameItem(other)
    }

    /**
     * quantity is taken from the tag's shopping item at build time, or 0 when there is none;
     * config is mutable because buildItems replaces it once spans are final.
     */
    class ProductItem(@JvmField val tag: BrochureTag, val quantity: Int, @JvmField var config: ShoppingItemConfig?, span: Int)
        : DetailsItem(2, span) {
        /**
         * Rows are matched by product id alone, so a changed tag, span or config for the same
         * product is treated as a content change.
         */
        override fun isSameItem(other: ListItem) =
            other is ProductItem &&
                    this.tag.productId == other.tag.productId

        /**
         * Returns [QUANTITY] when the quantities differ or the other row is not a product;
         * otherwise it returns an empty list, which makes onPartialBind fall back to a full bind.
         */
        override fun diffPayload(other: ListItem): List<ChangeField> = mutableListOf<ChangeField>().apply {
            if (!(other is ProductItem && this@ProductItem.quantity == other.quantity)) add(ChangeField.QUANTITY)
        }

        /**
         * Content equality covers tag, quantity, span and config.
         */
        override fun isContentSame(other: ListItem): Boolean =
            other is ProductItem && this.tag == other.tag && this.quantity == other.quantity &&
                    this.span == other.span && this.config == other.config
    }

    /**
     * Page image rows take span 3 and match on page order and brochure id.
     */
    inner class BrochurePageItem(val brochure: Brochure, val page: BrochurePage)
        : DetailsItem(4, 3) {
        override fun isSameItem(other: ListItem) =
            other is BrochurePageItem && this.page.order == other.page.order && this.brochure.id == other.brochure.id
    }

    private class BrochuresItem(val brochures: List<BrochureOverview>)
        : DetailsItem(5, 6) {

        /**
         * The strip row counts as the same row whenever the brochure count is equal, regardless of
         * which brochures are listed.
         */
        override fun isSameItem(other: ListItem) =
            other is BrochuresItem && this.brochures.size == other.brochures.size

    }

    /**
     * As a data class, any change to the available filters or the current sort or filter makes the
     * content differ, so the header is rebound.
     */
    private data class HeaderItem(
            val sortsAndFilters: Map<SortType, Set<FilterType>>,
            val currentSortType: SortType,
            val currentFilterType: FilterType)
        : DetailsItem(3, 6, true) {
        override fun isContentSame(other: ListItem): Boolean = (other as? HeaderItem) == this
    }

    /**
     * Every grouping below is computed once, when the state is constructed; a new state object
     * must be pushed to see changed pages or tags.
     */
    data class BrochureDetailsState(
            val brochure: Brochure,
            val otherBrochures: List<BrochureOverview>) {

        val brochurePages: List<Pair<BrochurePage, List<BrochureTag>>> =
            brochure.pages.map { it to it.tags }

        /**
         * For each filter, maps every page to the tags that match it. Pages with no match are
         * dropped unless the filter reports includesEmpty false, as ALL does, where they are kept
         * with an empty list.
         */
        val pagesByFilter: Map<FilterType, List<Pair<BrochurePage, List<BrochureTag>>>> =
            FilterType.values().map { type ->
                type to brochurePages.mapNotNull { (page, tags) ->
                    val filteredTags = tags.filter { type.matches(it) }.takeIf { it.isNotEmpty() || !type.includesEmpty() }
                    if (filteredTags != null) page to filteredTags else null
                }
            }.toMap()

        // each tag goes into the first range that includes its discount
        val tagsByRange: Map<QuantityRange, List<BrochureTag>> = brochurePages.flatMap { it.second }.mapNotNull { tag ->
            val discount = tag.discountPercent
            val range = if (discount != null) QuantityRange.values().firstOrNull { it.range.contains(discount) } else null
            if (range != null) range to tag else null
        }.groupBy { it.first }
                .mapValues { it.value.map { it.second } }

        /**
         * Ranges appear in enum order, from 50..100 down to 1..9, and a range is skipped when no
         * tag in it matches the filter.
         */
        val tagsByRangeAndFilter: Map<FilterType, List<Pair<QuantityRange, List<BrochureTag>>>> =
            FilterType.values().map { type ->
                type to QuantityRange.values().mapNotNull { range ->
                    tagsByRange[range]
                            ?.let { tags -> tags.filter { tag -> type.matches(tag) } }
                            ?.takeIf { it.isNotEmpty() }
                            ?.let { range to it }
                }
            }.toMap()

        /**
         * Lists, per sort, the filters that have at least one page or range; the header uses it to
         * enable buttons.
         */
        val availableFilters: Map<SortType, Set<FilterType>> = SortType.values().map { sort ->
            sort to when (sort) {
                SortType.PAGES -> pagesByFilter
                SortType.DISCOUNTS -> tagsByRangeAndFilter
            }.filterValues { it.isNotEmpty() }.keys
        }.toMap()

    }

    /**
     * Inner so that bind can read the adapter's items and publisher logo URL.
     */
    abstract inner class BaseTitleViewHolder<T : BrochureItem>(view: View) : CompanyLogoViewHolder(view) {
        val titleContainer: MaterialCardView = view.findViewById(R.id.details_title_container)
        val companyLogo: ImageView = view.findViewById(R.id.iv_title_company_logo)
        val brochureImage: ImageView = view.findViewById(R.id.iv_small_brochure)
        val pageTitleView: TextView = view.findViewById(R.id.tv_brochure_page_title)
        val pageButtonView: TextView = view.findViewById(R.id.tv_brochure_page_button)

        fun bind(item: T, position: Int, showItemsBtn: Boolean) {
            titleContainer.setTopMarginDp(
                if (item.isFirst || items.getOrNull(position - 1) is BrochureItem) 12 else 42)
            companyLogo.loadImageInto(publisherLogoUrl)
            pageButtonView.visibility = if (showItemsBtn) View.VISIBLE else View.GONE
        }
    }

    private inner class DiscountsTitleViewHolder(view: View) : BaseTitleViewHolder<DiscountsTitleItem>(view)

    inner class PageTitleViewHolder(view: View) : BaseTitleViewHolder<PageItem>(view) {
        @JvmField
        var pageIndex: Int? = null
        @JvmField
        var brochure: Brochure? = null

        init {
            titleContainer.setOnClickListener {
                // Nothing happens until both pageIndex and brochure have been set by a bind.
                pageIndex?.let { onPageClick(brochure ?: return@setOnClickListener, it) }
            }
        }
    }

    inner class PageViewHolder(view: View) : CompanyLogoViewHolder(view) {
        @JvmField
        var currentPage: BrochurePage? = null
        @JvmField
        var currentBrochure: Brochure? = null
        val pageImage: ImageView = view.findViewById(R.id.iv_page_image)

        init {
            pageImage.setOnClickListener {
                val page = currentPage ?: return@setOnClickListener
                // A click is ignored until a page and brochure are bound; the index passed on is
                // zero-based.
                onPageClick(currentBrochure ?: return@setOnClickListener, page.order - 1)
            }
        }
    }

    private inner class BrochuresViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val brochuresAdapter = BrochureAdapter().apply {
            // Forwards clicks from the nested list to this adapter's onBrochureClick.
            onBrochureClick = { this@BrochureDetailsAdapter.onBrochureClick(it) }
        }

        init {
            view.findViewById<RecyclerView>(R.id.rv_brochures).apply {
                // The other brochures scroll horizontally inside this single row.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = brochuresAdapter
            }
        }
    }

    private inner class HeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            for (type in SortType.values()) {
                // Each sort button's checked changes are wired into sortTypeSubject, and each
                // filter button into filterTypeSubject, which triggers a rebuild.
                itemView.findViewById<MaterialButton>(type.id)
                    .addOnCheckedChangeListener(SubjectToggleListener(sortTypeSubject, type))
            }
            for (type in FilterType.values()) {
                itemView.findViewById<MaterialButton>(type.id)
                    .addOnCheckedChangeListener(SubjectToggleListener(filterTypeSubject, type))
            }
        }
    }

    /**
     * Appends the title row and then the product rows for one group into r. Spans depend on the
     * number of tags and on whether a tag's clipping is wider than it is tall.
     */
    fun buildItems(r: MutableList<ListItem>,
                   header: BrochureItem,
                   tags: List<BrochureTag>,
                   brochure: Brochure) {
        r.add(header)
        val tagItems = tags.map { tag ->
            val size = tags.size
            val span = when (size) {
                // A single wide tag gets span 6 and a single tall tag gets 3; two tags get 3 each;
                // the 2 used for larger groups is rewritten below.
                1 -> if (tags[0].clippingWidth > tags[0].clippingHeight) 6 else 3
                2 -> 3
                else -> 2
            }
            // The element config is the first product element whose type span equals the row span,
            // or null when none matches.
            val elementConfig = brochure.shoppingConfig?.productElements?.firstOrNull { it.type.span == span }
            val shoppingItem = tag.shoppingItem
            ProductItem(tag, shoppingItem?.quantity ?: 0, elementConfig, span)
        }
        r.addAll(
            if (tagItems.size > 2) {
                val size = tagItems.size
                var resort = true
                // The sorted list holds the same ProductItem objects as tagItems, so span changes
                // made through either list affect the same rows.
                val sorted = tagItems.sortedWith(ItemIndexComparator())
                sorted.mapIndexed { index, item ->
                    var lastRowSpan = 6
                    when (size) {
                        3 -> {
                            item.span = 3
                            // With three tags and one wide tag, the wide one ends at 6 and the
                            // others at 3; with no wide tag, all three get 3.
                            tagItems.firstOrNull { it.tag.clippingWidth > it.tag.clippingHeight }?.span = 6
                        }
                        // With four tags, any wide tag makes all four 3; otherwise each gets 2.
                        4 -> if (tagItems.any { it.tag.clippingWidth > it.tag.clippingHeight }) {
                            item.span = 3
                        } else {
                            item.span = 2
                            tagItems.firstOrNull { it.tag.clippingWidth > it.tag.clippingHeight }?.span = 6
                        }
                        // Five tags give 2, 2, 2, 3, 3 in sorted order.
                        5 -> item.span = if (index in 0..2) 2 else 3
                        // Six tags with at least two wide ones all get 3; otherwise they get 2, 2,
                        // 2, 3, 3, 6.
                        6 -> item.span = if (tagItems.count { it.tag.clippingWidth > it.tag.clippingHeight } >= 2) 3 else when (index) {
                            in 0..2 -> 2
                            3, 4 -> 3
                            else -> 6
                        }
                        else -> {
                            // Seven tags end at 3 from index 3 onward. For eight, the last gets 6;
                            // for nine, indexes 7 and 8 get 3; from ten up, indexes 7 and later
                            // get 2. This branch keeps the sorted order.
                            item.span = when (index) {
                                in 0..2 -> 2
                                3, 4, 5, 6 -> 3
                                else -> when (size) {
                                    8 -> 6
                                    9 -> 3
                                    else -> 2
                                }
                            }
                            resort = false
                        }
                    }
                    // the last item of a long list fills up the final row
                    if (size >= 10 && index + 1 > size - 1 && index % 3 != 0) {
                        // For indexes above 10 the loop ends at 10 when index % 3 is 1 and at 8
                        // when it is 2. With eleven tags the last one stands alone and gets 6, or
                        // 3 if not landscape. With twelve tags it and the entry one earlier in
                        // sorted order get 3 each.
                        var overByThree = index
                        while (overByThree > 10) overByThree -= 3
                        if (overByThree == 10) {
                            if (item.tag.clippingWidth <= item.tag.clippingHeight) lastRowSpan = 3
                        } else {
                            // The neighbour's config was chosen in its own earlier iteration, so
                            // it must be looked up again for its new span.
                            sorted[index - 1].span = 3
                            sorted[index - 1].config =
                                brochure.shoppingConfig?.productElements?.firstOrNull { el -> el.type.span == sorted[index - 1].span }
                            lastRowSpan = 3
                        }
                        item.span = lastRowSpan
                    }
                    // The config is chosen after this row's span is final for this iteration.
                    item.config = brochure.shoppingConfig?.productElements?.firstOrNull { el -> el.type.span == item.span }
                    item
                }.let {
                    // Groups of three to six tags are reordered by SortPriorityComparator after
                    // the spans are set; larger groups keep the order from ItemIndexComparator.
                    if (resort) it.sortedWith(SortPriorityComparator()) else it
                }
            } else tagItems)
    }

    /**
     * The holder type follows the item class; any other ListItem subclass throws.
     */
    override fun createItemViewHolder(parent: ViewGroup, item: ListItem): RecyclerView.ViewHolder {
        return when (item) {
            is ProductItem -> ProductViewHolder(
                inflate(parent, R.layout.item_brochure_details_shopping_item))
            is PageItem -> PageTitleViewHolder(inflate(parent, R.layout.item_brochure_details_title))
            is DiscountsTitleItem -> DiscountsTitleViewHolder(inflate(parent, R.layout.item_brochure_details_title))
            is HeaderItem -> HeaderViewHolder(inflate(parent, R.layout.item_brochure_details_header))
            is BrochurePageItem -> PageViewHolder(inflate(parent, R.layout.item_brochure_details_page))
            is BrochuresItem -> BrochuresViewHolder(inflate(parent, R.layout.item_brochure_details_brochures))
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    inner class ProductViewHolder(view: View) : CompanyLogoViewHolder(view) {
        val addButton: MaterialButton = view.findViewById(R.id.btn_add_product)

        @JvmField
        val productImage: ImageView = view.findViewById(R.id.iv_product_image)
        val titleView: TextView = view.findViewById(R.id.tv_product_title)
        val titleLeftView: TextView = view.findViewById(R.id.tv_product_title_left)
        val priceView: TextView = view.findViewById(R.id.tv_product_price)
        @JvmField
        var currentTag: BrochureTag? = null
        val quantityView: ShoppingItemQuantityView = view.findViewById(R.id.view_shopping_quantity)
        val oldPriceView: TextView = view.findViewById(R.id.tv_old_price)
        val discountButton: TextView = view.findViewById<MaterialButton>(R.id.tv_discount_percent)
        val validDateView: TextView = view.findViewById(R.id.tv_valid_date)

        val textContainer: ConstraintLayout = view.findViewById(R.id.brochure_details_text_container)
        val landscapeGuideline: Guideline = view.findViewById(R.id.landscape_start_guideline)

        init {
            val container: MaterialCardView = view.findViewById(R.id.details_shopping_item_container)

            // Delete requests are ignored when the bound tag has no shopping item.
            quantityView.onDeleteRequest = { currentTag?.shoppingItem?.let(this@BrochureDetailsAdapter.onDeleteItemBtnClick) }
            quantityView.onQuantityChangeRequest = { q ->
                currentTag?.shoppingItem
                        ?.let { item ->
                            context.vibrate()
                            this@BrochureDetailsAdapter.onQuantityChange(item, q)
                        }
            }
            addButton.setOnClickListener {
                // Adding goes to the add-item callback with the product image (BrochureTagClickListener, action 0).
                BrochureTagClickListener(this, this@BrochureDetailsAdapter, 0).onClick(addButton)
            }
            container.setOnClickListener {
                // Clicks before a tag is bound do nothing.
                currentTag?.let { onTagClick(it) }
            }
        }

        fun bindDetails(item: ProductItem) {
            // Without a valid-from date, or when it cannot be parsed, the date text becomes null.
            validDateView.text = item.tag.validDateFrom
                    ?.let { DateUtils2.parseDate(it) }
                    ?.let { DateUtils2.formatDate(it, context.getString(R.string.shopping_list_brochure_details_date_format)) }

            // Rows with a quantity above zero show the quantity control; others show the valid
            // date and the add button.
            val showAddOrQty: Boolean = item.quantity > 0
            val showDate = showAddOrQty == false
            validDateView.visibility = if (showDate) View.VISIBLE else View.GONE
            // The date font size falls back to 12sp without a config.
            validDateView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.config?.type?.validDateFontSize ?: 12f)
            quantityView.visibility =
                if (showAddOrQty) View.VISIBLE
                else View.GONE

            addButton.visibility =
                if (showDate) View.VISIBLE
                else View.GONE

            quantityView.setQuantity(item.quantity)
        }
    }

    /**
     * Ranges do not overlap. Their declaration order sets the order of groups in the discount
     * view.
     */
    enum class QuantityRange(val range: IntRange) {
        From50to100(50..100),
        From40to49(40..49),
        From30to39(30..39),
        From20to29(20..29),
        From10to19(10..19),
        From1to9(1..9)
    }

    /**
     * Each id is the view id of the header button for that sort, used by both the binder and the
     * holder to find it.
     */
    enum class SortType(override val id: Int) : Identifiable<Int> {
        PAGES(R.id.btn_sort_pages),
        DISCOUNTS(R.id.btn_sort_discounts)
    }

    enum class FilterType(override val id: Int) : Identifiable<Int> {
        /**
         * ALL matches every tag and turns off includesEmpty, so pages without tags still appear
         * under it.
         */
        ALL(R.id.btn_filter_all) {
            override fun matches(tag: BrochureTag): Boolean = true

            override fun includesEmpty(): Boolean = false
        },
        FOOD(R.id.btn_filter_food) {
            override fun matches(tag: BrochureTag): Boolean = tag.category.isFood()
        },
        NON_FOOD(R.id.btn_filter_non_food) {
            override fun matches(tag: BrochureTag): Boolean = !tag.category.isFood()
        };

        /**
         * Shared default for FOOD and NON_FOOD, which do not override includesEmpty.
         */
        val includesEmptyByDefault = true

        abstract fun matches(tag: BrochureTag): Boolean

        // pages left without matching tags are dropped while this is true
        open fun includesEmpty(): Boolean = includesEmptyByDefault
    }

    /** Shows newItems in place of the current items, under the name the combiner calls. */
    fun submitList(newItems: List<ListItem>) = submitItems(newItems)
}
