package app.callbacks

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import appstate.AppStateHandler
import brochuredetail.BrochureDetailViewModel
import brochuredetail.BrochureDetailViewModel.Category
import brochuredetail.BrochureDetailViewModel.DetailsState
import brochuredetail.BrochureDetailViewModel.Filter
import brochuredetail.BrochureDetailViewModel.FooterItem
import brochuredetail.BrochureDetailViewModel.PageItem
import brochuredetail.BrochureDetailViewModel.SectionItem
import brochuredetail.BrochureDetailViewModel.SortBarItem
import brochuredetail.BrochureDetailViewModel.SortType
import app.media.CompanyMediaRepository as BrochureFeedModel
import app.follow.CompanyFollowManager as BrochureListSource
import chat.ChatCombiner
import chat.ChatEntry
import chat.ChatListSource
import chat.ChatUserLookup
import com.sydara.sydara.R
import com.sydara.sydara.v2.app.AppState
import com.sydara.sydara.v2.brochure.BrochurePage
import com.sydara.sydara.v2.brochure.LoadState as BrochureTimestamp
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.brochure.product.BrochureTag
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.CompanyZips
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.sydara.sydara.v2.ui.main.MainActivity
import com.sydara.sydara.v2.user.UserDetails
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.company3.CompanyViewModel as CompanyFilter
import app.company2.CompanyDetailsFragment as DealsFragment
import kotlinx.coroutines.launch
import adapter.ListItem
import app.api.BackgroundTask as LoadCallable
import overview.OverviewSource
import overviewlist.OverviewScreen
import app.brochure.overview.BrochureOverviewViewModel as OverviewSortModel
import app.brochure2.BrochureViewModel as PageTracker
import app.product.PhotoPagerAdapter as ImagePipeline
import rating.RatingDialog
import app.alerts2.UserAlertsFragment as RefreshableListFragment
import app.friends.FriendsRepository as ReloadingSource
import selection.SelectionSource
import account.AccountDetailsFragment as TabsFragment

/**
 * Shared callback object: [id] selects which owner [target] stands for and
 * therefore which behaviour each callback method runs.
 */
class ActionDispatcher private constructor(
    val id: Int,
    val target: Any?
) : com.github.chrisbanes.photoview.OnOutsidePhotoTapListener,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.functions.BiFunction<Any?, Any?, Any?>,
    io.reactivex.functions.Predicate<Any?>,
    app.image.CarouselImagesListener,
    SwipeRefreshLayout.OnRefreshListener,
    io.reactivex.functions.Function3<Any?, Any?, Any?, Any?>,
    TabLayoutMediator.TabConfigurationStrategy,
    com.google.maps.android.clustering.ClusterManager.OnClusterItemInfoWindowClickListener<app.map.StoreClusterItem> {

    /** Code 0: a tap beside the shown photo runs the pager adapter's outside-tap callback. */
    override fun onOutsidePhotoTap(imageView: android.widget.ImageView) {
        val pipeline = target as ImagePipeline
        pipeline.onOutsideTap.invoke()
    }

    override fun test(data: Any): Boolean {
        val tracker = target as PageTracker
        val event = data as BrochureTimestamp
        // A null loading value counts as still loading. Only an event whose time equals the
        // tracker's start time can match.
        return event.timeMillis == tracker.startTime && tracker.loading.value != false
    }

    override fun apply(o: Any): Any? {
        when (id) {
            10 -> {
                val handler = target as AppStateHandler
                val state = o as AppState
                return handler.handle(state)
            }
            11 -> {
                val lookup = target as ChatUserLookup
                val userId = o as Long
                // The numeric user id is turned into a string key for the lookup.
                return lookup.users.byId(userId.toString())
            }
            12 -> {
                val source = target as ChatListSource
                val chats = o as List<ChatEntry>
                // An empty chat list is wrapped as it is instead of being combined, because it has
                // no latest-message sources.
                if (chats.isEmpty()) {
                    return io.reactivex.internal.operators.flowable.FlowableJust<Any?>(chats)
                }
                val sources = chats.map { source.messages.latestFor(it.chatId) }
                val bufferSize = io.reactivex.Flowable.bufferSize()
                io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                return io.reactivex.internal.operators.flowable.FlowableCombineLatest(sources, ChatCombiner(chats, 0), bufferSize, false)
            }
            13 -> {
                val message = target as ChatMessage?
                val messages = o as List<ChatMessage>
                // A null message leaves the list unchanged. A message whose id is already present
                // is not appended again, so repeated delivery adds no duplicate.
                val alreadyContained = messages.any { it.messageId == message?.messageId }
                return messages + if (message != null && !alreadyContained) listOf(message) else emptyList()
            }
            15 -> {
                val source = target as ReloadingSource
                return io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            }
            16 -> {
                val source = target as SelectionSource
                return io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source))
            }
            17 -> {
                val source = target as BrochureListSource
                val brochures = o as List<*>
                // A non-empty list is reused. Only an empty one triggers a load from the store.
                return if (brochures.isNotEmpty()) {
                    io.reactivex.internal.operators.flowable.FlowableJust<Any?>(brochures)
                } else {
                    io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source.store)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                }
            }
            18 -> {
                val shoppingList = target as ShoppingListMetaInfo
                val currentUser = o as UserDetails
                // The result always holds exactly one entry, built from the current user and this
                // list.
                return listOf(ShoppingUserInfo.from(currentUser, shoppingList))
            }
            else -> {
                val source = target as OverviewSource
                return io.reactivex.internal.operators.flowable.FlowableFromCallable(LoadCallable(source)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            }
        }
    }

    override fun onRefresh() {
        when (id) {
            21 -> {
                val fragment = target as RefreshableListFragment
                fragment.viewModel().refresh()
                // The indicator stops 500 ms after the refresh starts, whether or not the refresh
                // has finished by then.
                fragment.runDelayed(500L) { fragment.stopRefreshing() }
            }
            else -> {
                val fragment = target as DealsFragment
                fragment.viewModel.reload(true)
                (fragment.view?.findViewById<View>(R.id.swipe_refresh_layout) as SwipeRefreshLayout)
                    .isRefreshing = false
                // The swipe indicator is cleared at once, and the fragment's own loading state
                // takes over. The adapter is emptied before new content loads.
                fragment.showLoading(true)
                fragment.loadContent()
            }
        }
    }

    /**
     * Code 27: a tap on a store's info window opens the map at the store, labelled with its name
     * (or its brochure name); missing coordinates become empty strings.
     */
    override fun onClusterItemInfoWindowClick(item: app.map.StoreClusterItem) {
        val context = target as Context
        val store = item.store
        app.common.openMapLocation(context, store.latitude ?: "", store.longitude ?: "", store.name ?: store.nameFromBrochure ?: "")
    }

    fun saveState(data: Any?) {
        val outState = target as RateUsState
        val savedInstanceState = data as Bundle
        // The enum name is stored under "state". Restoring must read the same key.
        savedInstanceState.putString("state", outState.name)
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val fragment = target as TabsFragment
        val adapter = fragment.pagerAdapter
        // The tab position indexes pages directly, so the page list must have at least as many
        // entries as there are tabs.
        tab.text = adapter.context.getString(adapter.tabs[position].titleRes)
    }

    override fun apply(first: Any, second: Any): Any {
        when (id) {
            14 -> {
                val filter = target as CompanyFilter
                val companies = first as List<Company>
                val userDetails = second as UserDetails
                val zip = userDetails.address.zip ?: ""
                // The prefix is the first two zip digits as a number, so zip "8010" gives 80. A
                // missing zip, one shorter than two characters or a non-numeric start gives null.
                // A null prefix hides every company that has ranges.
                val zipPrefix = if (zip.length >= 2) zip.substring(0, 2).toIntOrNull() else null
                // Companies without zip data are always shown, others only if the user's zip prefix is in one of their ranges
                val available = companies.filter { company ->
                    val ranges = filter.zipsByCompany[company.id]?.zips
                    // Both range ends are inclusive. A range of 80 to 89 admits prefixes 80 and
                    // 89.
                    ranges == null || ranges.any { range ->
                        zipPrefix != null && zipPrefix in range.start..range.end
                    }
                }
                return available.map { company ->
                    val logoName = String.format("company_logo_%d", company.id)
                    company.copy(
                        logoResourceId = filter.context.resources.getIdentifier(
                            logoName,
                            "drawable",
                            filter.context.packageName
                        )
                    )
                }
            }
            23 -> {
                val model = target as OverviewSortModel
                val brochures = first as Boolean
                val news = second as Boolean
                // With TOP_DEALS the second flag decides. Every other order uses the first flag.
                return if (model.getSortOrder() == BrochureOverviewSortOrder.TOP_DEALS) news else brochures
            }
            else -> {
                val feed = target as BrochureFeedModel
                val companyBrochures = first as List<BrochureOverview>
                val recommendedBrochures = second as List<BrochureOverview>
                // Both lists are changed in place before being returned. Any other holder of these
                // overview objects sees the new unread flags.
                for (overview in companyBrochures) {
                    overview.unread = feed.unreadIds.contains(overview.id)
                }
                for (overview in recommendedBrochures) {
                    overview.unread = feed.unreadIds.contains(overview.id)
                }
                return Pair(companyBrochures, recommendedBrochures)
            }
        }
    }

    override fun apply(first: Any, second: Any, third: Any): Any {
        val viewModel = target as BrochureDetailViewModel
        val sorting = first as SortType
        val filter = second as Filter
        val detailsState = third as DetailsState
        // The checks run in a fixed order. First, a sort with no filters falls back to PAGES.
        // Next, a filter that the sort does not offer falls back to ALL. Items are built only when
        // both the sort and the filter are valid, so nothing is submitted on a pass that resets
        // one of them.
        if (detailsState.filtersBySort[sorting].isNullOrEmpty()) {
            viewModel.sorting.onNext(SortType.PAGES)
        } else if (detailsState.filtersBySort[sorting]?.contains(filter) != true) {
            viewModel.filtering.onNext(Filter.ALL)
        } else {
            when (sorting) {
                SortType.PAGES -> {
                    val items = ArrayList<ListItem>()
                    items.add(SortBarItem(detailsState.filtersBySort, SortType.PAGES, filter))
                    // The header page item, with a null page, always comes right after the sort
                    // bar and before any pages.
                    items.add(PageItem(null, detailsState.brochure, true))
                    val pages = detailsState.pagesByFilter[filter] as List<Pair<BrochurePage, List<BrochureTag>>>?
                    pages?.forEach { (page, tags) ->
                        val pageItem = PageItem(page, detailsState.brochure, false)
                        // A page without tags is followed by an empty-page item, so it still shows
                        // a placeholder row.
                        if (tags.isEmpty()) {
                            items.add(pageItem)
                            items.add(viewModel.EmptyPageItem(detailsState.brochure, page))
                        } else {
                            viewModel.addTaggedItems(items, pageItem, tags, detailsState.brochure)
                        }
                    }
                    // The footer is always added last, even when no pages match the filter.
                    items.add(FooterItem(detailsState.footer))
                    viewModel.submitItems(items)
                }
                SortType.DISCOUNTS -> {
                    val items = ArrayList<ListItem>()
                    items.add(SortBarItem(detailsState.filtersBySort, SortType.DISCOUNTS, filter))
                    items.add(PageItem(null, detailsState.brochure, true))
                    val categories = detailsState.categoriesByFilter[filter] as List<Pair<Category, List<BrochureTag>>>?
                    categories?.forEachIndexed { index, (category, tags) ->
                        if (tags.isNotEmpty()) {
                            viewModel.addTaggedItems(
                                items,
                                SectionItem(category.type.titleRes, detailsState.brochure, index == 0),
                                tags,
                                detailsState.brochure
                            )
                        }
                    }
                    items.add(FooterItem(detailsState.footer))
                    viewModel.submitItems(items)
                }
                else -> Unit
            }
        }
        return Unit
    }

    /**
     * Each constructor fixes the id. Every callback casts target according to the id, so the id
     * must match the branch that the caller's callback runs. The else branches cast without
     * checking the id.
     */
    constructor(context: Context) : this(27, context)

    constructor(state: RateUsState) : this(9, state)

    constructor(message: ChatMessage?) : this(13, message)

    constructor(shoppingList: ShoppingListMetaInfo) : this(18, shoppingList)

    constructor(activity: MainActivity) : this(28, activity)

    constructor(source: OverviewSource) : this(19, source)

    constructor(fragment: DealsFragment) : this(25, fragment)

    constructor(source: ChatListSource) : this(12, source)

    constructor(tracker: PageTracker) : this(20, tracker)

    constructor(filter: CompanyFilter) : this(14, filter)

    constructor(feed: BrochureFeedModel) : this(26, feed)

    constructor(fragment: RefreshableListFragment) : this(21, fragment)

    constructor(dialog: RatingDialog) : this(8, dialog)

    constructor(source: ReloadingSource) : this(15, source)

    constructor(source: SelectionSource) : this(16, source)

    constructor(viewModel: BrochureDetailViewModel) : this(22, viewModel)

    constructor(handler: AppStateHandler) : this(10, handler)

    constructor(model: OverviewSortModel) : this(23, model)

    constructor(source: BrochureListSource) : this(17, source)

    constructor(screen: OverviewScreen) : this(24, screen)

    constructor(pipeline: ImagePipeline) : this(0, pipeline)

    constructor(fragment: TabsFragment) : this(29, fragment)

    /** Code 31: every picture of a carousel notification is fetched, so the carousel builder posts it. */
    override fun onImagesLoaded() {
        (target as app.image.CarouselBuilder).onImagesLoaded()
    }

    constructor(builder: app.image.CarouselBuilder) : this(31, builder)
}
