/*
 * Shows the brochure overview list in an index fast-scroll RecyclerView and reacts to the view
 * models behind it. setupViews wires the swipe refresh, the retry and shopping-list buttons and
 * the list's layout. observeLifecycle binds view model events and registers an observer for each
 * LiveData, most of them FragmentObserver instances told apart by an integer code. The remaining
 * members push state into the adapter, covering search suggestion rows, the rate-us and preference
 * banners, and the new-items toast with its badge clearing. onResume replays the badge count and
 * refreshes news that is still marked as loading.
 */
package com.sydara.sydara.v2.ui.brochure.overview

import app.brochure.overview2.BrochureOverviewAdapter
import app.brochure.overview2.BrochureOverviewAdapter4
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.widget.Toast
import androidx.annotation.Keep
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.shoppinglist2.BaseSpeechFragment
import com.sydara.sydara.R
import com.sydara.sydara.R.id as IdResources
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage
import com.sydara.sydara.v2.brochure.overview.BrochureOverview
import com.sydara.sydara.v2.brochure.overview.BrochureOverviewSortOrder
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView
import com.sydara.sydara.v2.ui.main.MainScreen
import com.google.android.material.button.MaterialButton
import app.di.ServiceLocator
import events.EventBinding
import kotlin.jvm.internal.Ref
import app.main.MainViewModel
import app.main.RateUsViewModel
import app.alerts2.LambdaDispatcher
import app.brochure.overview.FragmentObserver as BrochureOverviewObserver
import app.brochure.overview.BrochureOverviewSortObserver
import app.brochure.overview.BrochureOverviewViewModel
import app.brochure.overview.SectionHeaderDecoration as ShoppingListAdapter
import app.search.SearchViewModel
import searchitems.SearchItem
import app.product.ShoppingListItemViewModel
import app.common.dpToPxInt
import app.common.setupIndexBar
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import app.brochure.loader.BrochureLookup

class BrochureOverviewFragment : BaseSpeechFragment(R.layout.fragment_brochure_overview) {

    /**
     * These four view models come from the activity and are shared with its other fragments; the
     * view model below belongs to this fragment alone.
     */
    val overviewViewModel: BrochureOverviewViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()
    val rateUsViewModel: RateUsViewModel by activityViewModels()
    val feedbackViewModel: SearchViewModel by activityViewModels()
    val searchViewModel: ShoppingListItemViewModel by viewModels()

    /**
     * Lazy because it needs a context, so it must not be read before the fragment is attached.
     */
    val shoppingListAdapter by lazy { ShoppingListAdapter(dpToPxInt(requireContext(), 24)) }

    /**
     * Only a BrochureOverviewAdapter4 gets search suggestion rows; other adapter types are
     * skipped.
     */
    @JvmField var adapter: BrochureOverviewAdapter? = null

    /**
     * scrollToTop acts only while this is set and clears it first, so one request scrolls at most
     * once.
     */
    @JvmField var scrollToTopPending: Boolean = false

    /**
     * Limits the new-items toast to once per fragment instance; badges are still cleared on later
     * calls.
     */
    var toastShown = false

    /**
     * Resolved during construction; the cast throws if the provider holds another type.
     */
    val brochureLookup: BrochureLookup = ServiceLocator.hostProvider.value as BrochureLookup


    /**
     * Must be assigned before the first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newsMessages: LiveData<PagedList<NewsMessage>>
    lateinit var brochureOverviews: LiveData<PagedList<BrochureOverview>>

    /**
     * Source list for updateSearchSuggestions, which copies it into the adapter.
     */
    var suggestions: List<SearchSuggestion> = emptyList()

    /** How often the app has been opened in all, as the rate-us counter keeps it. */
    val launchCount: Int
        get() = app.rateus.RateUsPrefs(requireContext()).lifetimeAppOpenCount2


    companion object {

        @Keep
        @JvmStatic
        fun newInstance(): BrochureOverviewFragment {
            return BrochureOverviewFragment()
        }

        /**
         * The flag is cleared before the view lookup, so a request made while the view is gone is
         * dropped. Layout managers that are not LinearLayoutManager are skipped.
         */
        @JvmStatic
        fun scrollToTop(fragment: BrochureOverviewFragment) {
            if (fragment.scrollToTopPending) {
                fragment.scrollToTopPending = false
                val rv =
                    fragment.view?.findViewById<IndexFastScrollRecyclerView>(IdResources.rv_brochures) ?: return
                (rv.layoutManager as? LinearLayoutManager)?.scrollToPosition(0)
            }
        }

        /**
         * Requests the opposite of the overview's current followed flag for its publisher.
         */
        @JvmStatic
        fun toggleFollow(fragment: BrochureOverviewFragment, overview: BrochureOverview) {
            fragment.overviewViewModel.setPublisherFollowed(
                overview.publisherId,
                !overview.followed
            )
        }
    }

    /**
     * Needs the fragment's view, because view!! throws without it. Pull-to-refresh starts
     * disabled, and its listener applies once something enables it. The shopping list opens for a
     * result with request code 0.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun setupViews() {
        val root = view!!

        root.findViewById<SwipeRefreshLayout>(IdResources.swipe_refresh_layout_brochures).apply {
            isEnabled = false
            setOnRefreshListener {
                overviewViewModel.refresh()
            }
        }

        root.findViewById<MaterialButton>(IdResources.btn_retry_loading).setOnClickListener {
            overviewViewModel.retryLoading()
        }

        root.findViewById<MaterialButton>(IdResources.btn_shopping_list).setOnClickListener {
            startActivityForResult(Intent(requireContext(), ShoppingListActivity::class.java), 0)
        }

        val recyclerView = root.findViewById<IndexFastScrollRecyclerView>(IdResources.rv_brochures)
        recyclerView.apply {
            layoutManager = LinearLayoutManager(recyclerView.context)
            recyclerView.setupIndexBar()
            setIndexbarTopMargin(50f)
            setIndexbarBottomMargin(50f)
        }
    }

    /**
     * Each FragmentObserver receives the fragment and an integer code that selects its handling;
     * the sort observers also receive the view model. companies is observed with a ref that starts
     * as an empty list.
     */
    override fun observeLifecycle(owner: LifecycleOwner) {
        overviewViewModel.run {
            EventBinding.bind(events, this@BrochureOverviewFragment)
            isNewsLoading.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 0))
            filterState.observe(owner, BrochureOverviewSortObserver(this@BrochureOverviewFragment, this, 0))
            overviewList.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 4))
            this.isOverviewLoading.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 5))
            badgeCount.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 6))
            sortOrder.observe(owner, BrochureOverviewSortObserver(this@BrochureOverviewFragment, this, 1))
            openBrochureEvent.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 7))
            openUrlEvent.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 8))
        }
        mainViewModel.run {
            currentPage.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 9))
            val local = Ref.ObjectRef<List<SearchSuggestion>>()
            local.element = emptyList()
            companies.observe(owner, LambdaDispatcher(local, this@BrochureOverviewFragment))
        }
        rateUsViewModel.run {
            rateUsState.observe(owner, BrochureOverviewObserver(
                this@BrochureOverviewFragment,
                1
            ))
            preferencesState.observe(owner, BrochureOverviewObserver(
                this@BrochureOverviewFragment,
                2
            ))
        }
        searchViewModel.items.observe(owner, BrochureOverviewObserver(this@BrochureOverviewFragment, 3))
    }

    /**
     * Rebuilds the suggestion rows: an empty SearchItem first, then one row per suggestion, plus a
     * second empty item when there are no suggestions. For example, 3 suggestions give 4 rows and
     * none give 2. The old row count is read from the adapter before replacement, and the changed
     * range starts after the header items and the adapter's leading items.
     */
    fun updateSearchSuggestions() {
        val adapter = adapter as? BrochureOverviewAdapter4 ?: return
        val list = suggestions
        val oldSize = adapter.suggestionItems.size
        val suggestionList = list.toMutableList()
        adapter.searchSuggestions = suggestionList
        adapter.suggestionItems = suggestionList.map { SearchItem(suggestion = it) }.toMutableList()
        adapter.suggestionItems.add(0, SearchItem())
        if (list.isEmpty()) {
            adapter.suggestionItems.add(1, SearchItem())
        }
        val newSize = adapter.suggestionItems.size
        val offset = adapter.leadingItemCount()
        adapter.notifyItemsReplaced(adapter.headerItems.size + offset, oldSize, newSize)
    }

    /**
     * Needs at least 7 launches, a positive count, the main screen and DISCOVER order. Counts from
     * 1 to 14 use the plural text, and larger counts use the approximate text. The toast shows
     * only once per instance, but badges are cleared every time the conditions hold.
     */
    fun showNewItemsToast(number: Int) {
        val currentPage = mainViewModel.currentPage.value
        val sortOrder = overviewViewModel.currentSortOrder()
        if (launchCount >= 7 && number > 0
            && currentPage == MainScreen.MAIN && sortOrder == BrochureOverviewSortOrder.DISCOVER) {
            val toastMessage = when (number) {
                in 1..14 -> {
                    val resources = getContext()?.resources
                    resources?.getQuantityString(R.plurals.toast_new_item_count, number, number)
                }
                else -> getContext()?.getString(R.string.toast_new_item_count_approximate)
            }
            if (!toastShown) {
                Toast.makeText(getContext(), toastMessage, Toast.LENGTH_SHORT)
                    .apply {
                        setGravity(Gravity.CENTER, 0, 0)
                        show()
                    }
                toastShown = true
            }
            overviewViewModel.overviewRepository.clearBadges()
        }
    }

    /**
     * Banners show only for NEWEST or DISCOVER order: the rate-us header when its state is
     * SHOW_BANNER, and the preference banner when preferencesState is true. Each flag is written,
     * and its row notified, only when it changes.
     */
    fun updateAdapterFlags(adapter: BrochureOverviewAdapter?) {
        adapter ?: return

        val sortOrder = overviewViewModel.currentSortOrder()
        val showBanners = sortOrder == BrochureOverviewSortOrder.NEWEST
                || sortOrder == BrochureOverviewSortOrder.DISCOVER
        val rateUsVisible = when (rateUsViewModel.rateUsState.value) {
            RateUsState.SHOW_BANNER -> when {
                showBanners -> true
                else -> false
            }
            else -> false
        }
        if (adapter.hasExtraHeader != rateUsVisible) {
            adapter.hasExtraHeader = rateUsVisible
            adapter.notifyItemChanged(adapter.getDisplayColumnCount())
        }
        val preferenceBannerVisible = when {
            showBanners -> rateUsViewModel.preferencesState.value == true
            else -> false
        }
        if (adapter.showPreferenceBanner != preferenceBannerVisible) {
            adapter.showPreferenceBanner = preferenceBannerVisible
            adapter.notifyItemChanged(adapter.getHeaderAwareItemCount())
        }
    }

    /**
     * A missing badge count counts as 0, which shows no toast. News still marked as loading is
     * refreshed.
     */
    override fun onResume() {
        super.onResume()
        val badgeCount = overviewViewModel.badgeCount.value
        val currentCount = badgeCount ?: 0
        showNewItemsToast(currentCount)
        if (overviewViewModel.isNewsLoading.value == true) {
            overviewViewModel.refresh()
        }
        feedbackViewModel.reload()
    }
}
