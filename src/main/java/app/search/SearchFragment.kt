/*
 * Runs the search screen. It connects the suggestion list, the category catalog, the horizontal
 * tab strip and the results list to the activity-scoped SearchViewModel. Taps, typed text and
 * voice input become either SelectSuggestionTask runs or tab changes. LiveData from the view
 * models flows back through SearchController, which renders suggestions, the catalog and filtered
 * results, while small handler classes receive this fragment to act on clicks. The adapters and
 * searchController are lateinit and created in setupViews, so the observers and listeners that use
 * them work only after it has run. A shared countdown animates a result counter each time results
 * or filters change.
 */
package app.search

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.tasks.SelectSuggestionTask
import animation.FocusListener
import app.common.distinctUntilChanged
import app.common.getStringRes
import app.common.hideKeyboard
import app.common.setupIndexBar
import app.company.CompanyViewModel
import app.dispatch.DispatchRunnable
import app.dispatch.ObserverDispatcher
import app.di.ServiceLocator
import app.lifecycle.observeLiveData
import app.location.LocationViewModel
import app.main.MainViewModel
import app.notifications.CompanyNotificationsDialog
import app.search.adapters.RecentSearchesAdapter
import app.search.catalog.CatalogCategoryAdapter
import app.shoppinglist.ui.ShoppingListViewModel2
import app.shoppinglist2.BaseSpeechFragment
import app.stickyheader.StickyHeaderDecoration
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView
import com.sydara.sydara.v2.ui.company.CompanyDisplayType
import com.sydara.sydara.v2.ui.search.tab.SearchTab
import com.google.android.material.button.MaterialButton
import kotlin.random.Random
import search.SearchResultsAdapter

/**
 * The layout is passed to BaseSpeechFragment, which also supplies isSpeechActive and runDelayed
 * and declares the setupViews, observeLifecycle and setupListeners hooks overridden here.
 */
class SearchFragment : BaseSpeechFragment(R.layout.fragment_search) {

    /**
     * Activity-scoped, so user details, loading state and company navigation are shared with the
     * rest of the activity.
     */
    val userViewModel: MainViewModel by activityViewModels()
    private val followViewModel: CompanyViewModel by viewModels()
    /**
     * Activity-scoped, so the selected suggestion and results survive this fragment's view and are
     * shared with other screens; that is why selectedSuggestion is reset before it is re-observed.
     */
    val searchViewModel: SearchViewModel by activityViewModels()
    val locationViewModel: LocationViewModel by viewModels()
    private val filterViewModel: ShoppingListViewModel2 by viewModels()
    /**
     * Built at the end of setupViews; every observer in observeLifecycle that renders data goes
     * through it.
     */
    lateinit var searchController: SearchController

    /**
     * Exposes the private counter update to Java callers such as the loading timer.
     */
    companion object
    { // (body on its own line: without one, the `public` below was read as the companion's name)
        /** The counter text for [count] (the loading timer's ticks, RefreshCountdownTimer). */
        @JvmStatic fun updateSearchCounter(fragment: SearchFragment, count: Int) = fragment.updateSearchCounter(count)
    }

    /**
     * Holds the mixed suggestion rows; the search list's sticky-header check reads its items by
     * position.
     */
    public lateinit var searchAdapter: SearchSuggestionAdapter
    private lateinit var searchTabsAdapter: RecentSearchesAdapter
    lateinit var catalogCategoryAdapter: CatalogCategoryAdapter
    lateinit var searchResultsAdapter: SearchResultsAdapter
    /**
     * Company lists the screen's handlers read and replace; the fields are public for Java access.
     */
    @JvmField var allCompanies: List<Company> = emptyList()
    @JvmField var displayedCompanies: List<Company> = emptyList()
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment; it
     * runs the delayed keyboard focus.
     */
    @JvmField val handler2 = Handler()
    /** The same handler, under the name the main screen's back handling reads it by. */
    val handler: Handler get() = handler2
    /**
     * Posted 2500 ms after the search field takes focus while the main view model reports loading.
     */
    @JvmField val focusKeyboardRunnable = DispatchRunnable(this)
    /**
     * Only one countdown runs at a time: startCountdown cancels this before replacing it.
     */
    private var counterTimer: CountDownTimer? = null
    /**
     * The value the counter shows, drawn from 120000 to 129999 because the upper bound of nextInt
     * is exclusive. It is shared across countdowns, so each new countdown continues from wherever
     * the last one stopped.
     */
    @JvmField var remainingMillis = Random.nextInt(120_000, 130_000)
    /**
     * Drawn from 3000 to 4999; the countdown stops and shows this value once remainingMillis falls
     * to it or below.
     */
    @JvmField var thresholdMillis = Random.nextInt(3_000, 5_000)
    /** The same threshold, under the name the countdown reads it by. */
    private var stopThresholdMillis: Int
        get() = thresholdMillis
        set(value) { thresholdMillis = value }

    @JvmField val settings = ServiceLocator.getSessionManager()

    override fun setupViews() {
        requireView().run {
        // The voice button exists only when the base class reports speech as active; otherwise it
        // is GONE and takes no space.
        findViewById<View>(R.id.btn_voice_search).apply { visibility = if (isSpeechActive()) View.VISIBLE else View.GONE }

        findViewById<TextView>(R.id.tv_no_results_title).apply {
            text = getStringRes(context, R.string.search_no_results_title)
        }

        findViewById<TextView>(R.id.tv_filter_no_results_title).apply {
            text = getStringRes(context, R.string.search_filter_no_results_title)
        }

        // Voice search
        findViewById<SpeechRecognitionView>(R.id.speech_recognition_view).apply {
            setHeadline(context.getString(R.string.search_voice_text))
            // Final results are ignored; only partial results drive the UI, so the field updates
            // live while the user speaks.
            speechResultListener = { command, text, isFinal ->
                if (!isFinal) {
                    // A stop command closes voice input completely: the container hides, the text
                    // empties and the keyboard goes away.
                    if (command == SpeechRecognitionView.VoiceCommand.STOP_INPUT) {
                        this@SearchFragment.view?.findViewById<LinearLayout>(R.id.ll_speech_container)?.visibility = View.GONE
                        this@SearchFragment.view?.findViewById<EditText>(R.id.et_search_input)?.apply {
                            setText("")
                            clearFocus()
                            hideKeyboard(this)
                        }
                    } else {
                        this@SearchFragment.view?.findViewById<LinearLayout>(R.id.ll_speech_container)?.visibility = View.VISIBLE
                        // The partial transcript is mirrored into the search field, which also
                        // triggers the field's text watcher.
                        this@SearchFragment.view?.findViewById<EditText>(R.id.et_search_input)?.setText(text)

                        // Only the first catalog group is checked for a matching product
                        val autoSelect = searchViewModel.shoppingListCatalog.value?.firstOrNull()
                            ?.products?.any { it.name.contains(text, ignoreCase = true) } == true
                        // Example: saying "milk" when the first catalog group has a product named
                        // "Whole Milk" selects the suggestion at once and closes the voice UI. A
                        // null or empty catalog gives false, so nothing is selected.
                        if (autoSelect) {
                            this@SearchFragment.view?.findViewById<ConstraintLayout>(R.id.cl_no_results)?.apply { visibility = View.GONE }
                            this@SearchFragment.view?.findViewById<LinearLayout>(R.id.ll_speech_container)?.apply { visibility = View.GONE }

                            // Uses the transcript as the suggestion title, going through the same
                            // task as a tapped suggestion.
                            onSuggestionClick(SearchSuggestion(title = text))
                            this@SearchFragment.view?.findViewById<EditText>(R.id.et_search_input)?.apply {
                                clearFocus()
                            }
                        }
                    }
                }
            }
        }

        // The index bar is configured but hidden; nothing in this class shows it again.
        val rvSearch: IndexFastScrollRecyclerView = findViewById<IndexFastScrollRecyclerView>(R.id.rv_search).apply {
            setupIndexBar(this)
            setIndexbarBottomMargin(0f)
            setIndexBarVisibility(false)
        }

        // Setup recycler view
        searchAdapter = SearchSuggestionAdapter(
            onSuggestionClick = ::applySuggestion,
            onTabClick = { tab -> searchViewModel.selectTab(tab) },
            onCompanyClick = onCompanySelected,
            onToggleFollow = onFollowToggled,
            onCategoryClick = onCategorySuggestionClick,
            onMenuClick = onCompanyOpen,
            searchViewModel = searchViewModel,
            companyViewModel = followViewModel)
        // The callbacks passed above are property lambdas initialized at construction, so they
        // already exist when setupViews runs.
        rvSearch.adapter = searchAdapter
        rvSearch.layoutManager = LinearLayoutManager(rvSearch.context)

        // Any scroll state change, including the start of a drag, drops focus from the search
        // field.
        rvSearch.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                view?.findViewById<EditText>(R.id.et_search_input)?.clearFocus()
            }
        })

        // Sticky header decoration for the search list
        val stickyHeaderDecoration = StickyHeaderDecoration(
            rvSearch,
            canDrawHeader = { itemPos ->
                if (itemPos < 0) return@StickyHeaderDecoration false
                val item = searchAdapter.items[itemPos]
                return@StickyHeaderDecoration item is SearchSuggestionAdapter.DividerItem
        })
        // A header is drawn only for DividerItem rows. A negative position, meaning no row,
        // returns false before the items list is indexed.
        rvSearch.addItemDecoration(stickyHeaderDecoration)

        // SEARCH CATEGORY
        findViewById<RecyclerView>(R.id.rv_catalog).apply {
            // Category taps go through SelectSuggestionTask, the same path as tapped suggestions,
            // and then release the search field's focus.
            catalogCategoryAdapter = CatalogCategoryAdapter(
                context,
                onCategoryClick = { selected ->
                    searchViewModel.execute(SelectSuggestionTask(searchViewModel, suggestion = selected))
                    requireView().findViewById<EditText>(R.id.et_search_input).apply {
                        clearFocus()
                    }
                }
            )

            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

            adapter = catalogCategoryAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    requireView().findViewById<EditText>(R.id.et_search_input).apply {
                        clearFocus()
                    }
                }
            })

            // In the catalog, rows whose viewType is 0 serve as sticky headers.
            val stickyHeaderDecoration = StickyHeaderDecoration(
                this,
                canDrawHeader = {
                    if (it < 0) return@StickyHeaderDecoration false
                    val item = catalogCategoryAdapter.items[it]
                    return@StickyHeaderDecoration item.viewType == 0
                })
            addItemDecoration(stickyHeaderDecoration)
        }

        // TABS FOR SEARCH
        findViewById<RecyclerView>(R.id.rv_search_tabs).apply {
            // A tab tap hides the results and catalog panes first, then changes the tab and clears
            // the text, so a stale result never shows under the new tab.
            searchTabsAdapter = RecentSearchesAdapter { selectedTab ->
                // hide results immediately
                requireView().findViewById<View>(R.id.cl_search_results_container).apply {
                    visibility = View.GONE
                }
                requireView().findViewById<View>(R.id.rv_catalog).apply {
                    visibility = View.GONE
                }

                // Update selected tab in ViewModel
                searchViewModel.selectTab(selectedTab)

                requireView().findViewById<EditText>(R.id.et_search_input).apply {
                    setText("")
                }

                // show results
                requireView().findViewById<View>(R.id.cl_results_container).apply {
                    visibility = View.VISIBLE
                }

                // Clear focus and scroll to top
                requireView().findViewById<EditText>(R.id.et_search_input).apply {
                    clearFocus()
                }
                requireView().findViewById<RecyclerView>(R.id.rv_search).apply {
                    scrollToPosition(0)
                }
            }

            // Only tabs that have a title
            val tabs = SearchTab.values()
                .filter { it.title != 0 }

            // Puts a divider between neighbouring tabs but not after the last one: tabs A, B and C
            // become A, divider, B, divider, C. Each index gives a non-null list, so flatten
            // yields the flat row list.
            val items: List<RecentSearchesAdapter.ListItem> = tabs.mapIndexedNotNull { index, tab ->
                val tabItem = RecentSearchesAdapter.TabItem(tab)
                val divider = if (index != tabs.size - 1)
                    RecentSearchesAdapter.DividerItem() else null
                listOfNotNull(tabItem, divider)
            }.flatten()

            // Items are submitted before the adapter is attached, so the first layout already has
            // every tab.
            searchTabsAdapter.submitItems(items)

            adapter = searchTabsAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }

        findViewById<RecyclerView>(R.id.rv_search_results).apply {
            layoutManager = LinearLayoutManager(context)

            // Each callback is the invoke method of a handler object built once here; handlers
            // that need to change the screen receive this fragment.
            searchResultsAdapter = SearchResultsAdapter().apply {
                onItemClick = SearchItemClickHandler(context)::invoke
                onImageLoaded = AddToShoppingListHandler(this@SearchFragment)::invoke
                onItemLongClick = OpenProductOverlayHandler(context)::invoke
                onProductIdClick = OpenBrochureHandler(this@SearchFragment)::invoke
                onItemAddClick = CompanyLookupHandler(this@SearchFragment)::invoke
                onSearchUpdated = ScrollToTopHandler(this@SearchFragment)::invoke
                // This handler also receives the adapter itself, so it can inspect the results
                // when the filter leaves none.
                onEmptyResults = FilterNoResultsHandler(this@SearchFragment, this)::invoke
            }

            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = searchResultsAdapter
        }

        searchController = SearchController(
            context = requireContext(),
            owner = this@SearchFragment,
            adapter = searchAdapter,
            searchViewModel = this@SearchFragment.searchViewModel,
            rvSearch = findViewById(R.id.rv_search),
        )
        // Applies a suggestion passed in the arguments after 500 ms. The arguments are then
        // cleared, so a later view creation does not apply it again. A value under the key that is
        // not a SearchSuggestion makes the cast throw.
        runDelayed(500) {
            this@SearchFragment.arguments?.let { args ->
                if (args.containsKey("search_suggestion")) {
                    applySuggestion(args.get("search_suggestion") as SearchSuggestion)
                }
            }
            // Clear arguments
            this@SearchFragment.arguments?.clear()
        }
        }
    }

    override fun observeLifecycle(owner: LifecycleOwner) {
        // Screen-state rendering is handed to this fragment as observer through observeLiveData.
        observeLiveData(searchViewModel.searchState, this@SearchFragment)
        searchViewModel.suggestions.observe(owner) { searchController.showSearchResults(it.data) }
        searchViewModel.searchResults.observe(owner) { results ->
            searchController.showSearchFilterResults(results)
            // Each new result set shows the current count, then restarts the countdown: 90 s
            // limit, 250 ms ticks and steps of 5000 to 9999.
            updateSearchCounter(remainingMillis)
            startCountdown(90_000L, 250L, 5_000, 10_000)
        }

        // LiveData sends its current value to a new observer. Removing the old observer and
        // setting null first means a selection left in the shared view model arrives as null
        // instead of being replayed.
        searchViewModel.selectedSuggestion.apply {
            removeObservers(viewLifecycleOwner)
            value = null
            observe(viewLifecycleOwner) { suggestion ->
                SearchObserver2(this@SearchFragment, searchViewModel, 1).onChanged(suggestion)
            }
        }

        // Observe catalog
        searchViewModel.shoppingListCatalog
            .distinctUntilChanged().observe(owner) { catalog ->
                searchController.showCatalog(catalog)
            }

        // Load companies
        searchViewModel.loadCompanies()

        // Observe brands A-Z loaded
        searchViewModel.brandsAZ.observe(owner, SearchStateObserver(owner, this, searchViewModel, 0))

        // Observe companies loaded
        searchViewModel.topRetailers.observe(owner, SearchStateObserver(owner, this, searchViewModel, 1))

        // Observe companies updated for followers
        searchViewModel.companies.distinctUntilChanged().observe(owner, ObserverDispatcher(searchViewModel))

        // Observe filter changes
        searchViewModel.filter.observe(owner) { filter ->
            searchController.applyFilters(filter)
            // Filter changes refresh and restart the counter exactly like new results do.
            updateSearchCounter(remainingMillis)
            startCountdown(90_000L, 250L, 5_000, 10_000)
        }

        // Add location information for no company case
        locationViewModel.locationEvents.observe(owner) { _ ->
            requireView().findViewById<TextView>(R.id.tv_no_results_location).apply {
                // Rebuilt on every location event, whatever its payload, from the user's last
                // known location.
                setText(buildLocationText(), TextView.BufferType.SPANNABLE)
            }
        }

        filterViewModel.itemCount.observe(owner) { _ ->
        }

        filterViewModel.shoppingLists.observe(owner) { _ ->
        }
    }

    override fun setupListeners() {
        requireView().run {
        // Clear search button
        findViewById<MaterialButton>(R.id.btn_clear_search).apply {
            // Clearing the search also resets the selected suggestion and reloads suggestions; see
            // clearSearch.
            setOnClickListener {
                clearSearch()
            }
        }

        // Toggle the extra text for the filter no-results state
        findViewById<TextView>(R.id.tv_filter_more_no_results_text).apply {
            setOnClickListener {
                // The activated state stores whether the text is expanded; each tap flips it and
                // updates the label and description to match.
                it.isActivated = !it.isActivated
                updateNoResultsText(it.isActivated, it as TextView,
                    requireView().findViewById(R.id.tv_filter_more_no_results_description))
            }
        }

        // Filter button
        findViewById<MaterialButton>(R.id.tv_filter).apply {
            setOnClickListener {
                // Filter dialog
                SearchActionClickListener(this@SearchFragment, 1).onClick(it)
            }
        }

        // Back button
        findViewById<MaterialButton>(R.id.btn_back).apply {
            setOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        // Search field
        findViewById<EditText>(R.id.et_search_input).apply {
            // Setting this to true lets focus alone open the soft keyboard.
            showSoftInputOnFocus = true
            addTextChangedListener(SearchTextWatcher(this@SearchFragment, this))
            setOnEditorActionListener(SearchEditorActionListener(this, this@SearchFragment))
            setOnFocusChangeListener(FocusListener(this))
            // The field takes focus only while the main view model is loading; the keyboard
            // runnable follows 2500 ms later.
            if (userViewModel.loading.value == true) {
                requestFocus()
                handler2.postDelayed(focusKeyboardRunnable, 2500)
            }
        }

        // Shopping list
        findViewById<MaterialButton>(R.id.btn_shopping_list).apply {
            setOnClickListener {
                gotoShoppingList()
            }
        }

        // Speech to text
        findViewById<MaterialButton>(R.id.btn_voice_search).apply {
            setOnClickListener {
                val container = requireView().findViewById<LinearLayout>(R.id.ll_speech_container)
                // The container's visibility tells whether voice input is open, so the same button
                // both starts and stops it.
                if (container?.visibility == View.VISIBLE) resetSpeechRecognition()
                else openSpeechRecognizer()

            }
        }

        // Both follow buttons share one handler. The company comes from the view's tag, which must
        // hold a CompanyHolder or the cast throws.
        arrayOf(
            findViewById<FollowStatusButton>(R.id.btn_no_results_heart_follow),
            findViewById<FollowStatusButton>(R.id.btn_search_follow)
        ).forEach {
            it.setOnClickListener { _ ->
                val holder = it.tag as SearchSuggestionAdapter.CompanyHolder
                onFollowToggled.invoke(holder.company)
            }
        }

        // Same expand and collapse toggle as the filter no-results text, for the plain no-results
        // state.
        findViewById<TextView>(R.id.tv_more_no_results_text).apply {
            setOnClickListener {
                it.isActivated = !it.isActivated
                updateNoResultsText(it.isActivated, it as TextView,
                    requireView().findViewById(R.id.tv_no_results_more_description)
                )
            }
        }
        }
    }

    /**
     * Collapsed hides the description and offers the "more" text; expanded shows the description
     * and offers the "less" text.
     */
    fun updateNoResultsText(isExpanded: Boolean, textView: TextView, descriptionView: View) {
        textView.apply {
            text = if (!isExpanded) {
                descriptionView.visibility = View.GONE
                context.getString(R.string.search_no_results_more_text)
            } else {
                descriptionView.visibility = View.VISIBLE
                context.getString(R.string.search_less_no_results_text)
            }
        }
    }

    /**
     * Returns an empty span when the user has no last location or the fragment has no context;
     * otherwise the whole sentence gets one colour span.
     */
    fun buildLocationText(): SpannableString {
        val location = userViewModel.userDetails.value?.lastLocation?.displayName
        var currentLocationText = SpannableString("")
        location?.also {
            context?.let { context ->
                currentLocationText = SpannableString(context.getString(R.string.search_location_text, location))
                currentLocationText
                    .setSpan(ForegroundColorSpan(context.getColor(R.color.textColorPrimary2)), 0, currentLocationText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return currentLocationText
    }

    /**
     * Shared by suggestion-list taps and argument-passed suggestions: it hides the no-results
     * panel, runs the selection task and drops focus.
     */
    private fun applySuggestion(suggestion: SearchSuggestion) {
        requireView().findViewById<View>(R.id.cl_no_results).apply {
            visibility = View.GONE
        }
        onSuggestionClick(suggestion)
        requireView().findViewById<EditText>(R.id.et_search_input).apply {
            clearFocus()
        }
    }

    /**
     * Uses view?. so ticks that arrive after the view is destroyed change nothing. The format gets
     * the count, the current input text and the last location name.
     */
    private fun updateSearchCounter(countInt: Int) {
        view?.findViewById<TextView>(R.id.tv_search_counter)?.apply {
            text = getString(R.string.search_counter,
                countInt,
                requireView().findViewById<EditText>(R.id.et_search_input).text.toString(),
                userViewModel.userDetails.value?.lastLocation?.displayName
            )
        }
    }

    /**
     * Each tick subtracts a random step from stepMin to stepMax-1 from remainingMillis. Example:
     * from 125000 with steps near 7500, about 16 ticks, or roughly 4 s at 250 ms, reach a 4000
     * threshold.
     */
    fun startCountdown(millisInFuture: Long, countDownInterval: Long, stepMin: Int, stepMax: Int) {
        var data = 0

        // Without this cancel, a restart while a countdown runs would have two timers subtracting
        // from the same remainingMillis.
        counterTimer?.cancel() // cancel previous timer

        counterTimer = object : CountDownTimer(millisInFuture, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                val totalSteps = Random.nextInt(stepMin, stepMax)
                data = totalSteps
                remainingMillis -= data
                // At or below the threshold the tick calls onFinish itself, to show the threshold
                // value, and cancels, so the counter never shows less than the threshold.
                if (remainingMillis > stopThresholdMillis) {
                    updateSearchCounter(remainingMillis)
                } else {
                    onFinish()
                    cancel() // stop the timer
                }
            }

            override fun onFinish() {
                // Also runs if the full time passes before the threshold is reached; either way
                // the counter ends on the threshold.
                updateSearchCounter(stopThresholdMillis)
            }
        }.start()
    }

    /**
     * Toggles the follow state of the company's publisher.
     */
    private val onFollowToggled = { company: Company ->
        followViewModel.toggleFollow(company.publisherId, !company.isFollowed)
    }

    /**
     * Called from
     * adapter.onCompanyThumbnailClick = onCompanyOpen
     */
    private val onCompanyOpen = { company: Company ->
        CompanyNotificationsDialog.show(company.id, company.publisherId, parentFragmentManager)
    }

    /**
     * Opens the selected company unless it is shown during onboarding.
     */
    private val onCompanySelected = { displayType: CompanyDisplayType, company: Company ->
        when (displayType) {
            // Companies shown during onboarding ignore taps.
            CompanyDisplayType.ONBOARDING -> {}
            else -> {
                userViewModel.openCompanyById(company.id, null)
            }
        }
    }

    /**
     * Routes a suggestion through SelectSuggestionTask; the result reaches the screen through
     * selectedSuggestion.
     */
    private val onSuggestionClick = { suggestion: SearchSuggestion ->
        searchViewModel.execute(SelectSuggestionTask(searchViewModel, suggestion = suggestion))
    }

    /**
     * Called from
     * adapter.onCategoryClick = onCategorySuggestionClick
     */
    private val onCategorySuggestionClick = { category: SearchSuggestion ->
        searchViewModel.selectTab(SearchTab.CATEGORIES)
        catalogCategoryAdapter.apply {
            // The category title is marked expanded after switching to the categories tab, so the
            // catalog opens that category.
            addExpandedCategory(category.title)
        }
        Unit
    }

    /**
     * The input is emptied first, then the selection is reset as in observeLifecycle, so the
     * observer receives null before fresh suggestions load.
     */
    fun clearSearch() {
        requireView().findViewById<EditText>(R.id.et_search_input).setText("")
        searchViewModel.selectedSuggestion.apply {
            removeObservers(viewLifecycleOwner)
            value = null
            observe(viewLifecycleOwner) { suggestion -> SearchObserver2(this@SearchFragment, searchViewModel, 1).onChanged(suggestion) }
        }
        searchViewModel.loadSearchSuggestions()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The permission result goes only to the speech view, which owns the recognition
        // permission request.
        requireView().findViewById<SpeechRecognitionView>(R.id.speech_recognition_view).onPermissionResult(requestCode, grantResults)
    }

    /** Opens the shopping list: the one pending list directly, else the list picker (SearchActionClickListener 3). */
    private fun gotoShoppingList() = SearchActionClickListener(this, 3).onClick(view)

    /** Starts voice input: the speech container shows and recognition starts (SearchActionClickListener's default). */
    private fun openSpeechRecognizer() = SearchActionClickListener(this, 4).onClick(view)

    /** Stops voice input: recognition stops and the speech container hides. */
    private fun resetSpeechRecognition() {
        // Both lookups tolerate a missing view, so this is a no-op after the view is destroyed.
        view?.findViewById<SpeechRecognitionView>(R.id.speech_recognition_view)?.stopListening()
        view?.findViewById<LinearLayout>(R.id.ll_speech_container)?.visibility = View.GONE
    }

    /** The fragment's view while it exists, for the screen's Java handlers; set before the views are set up. */
    @JvmField
    var rootView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before super runs, so code that super.onViewCreated triggers can already read
        // it.
        rootView = view
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so Java handlers that read it see null rather than a
        // detached view.
        rootView = null
        super.onDestroyView()
    }

    /** startCountdown under the name the screen's observers call it by: the counter counts down from remainingMillis. */
    fun animateSearchCounter(millisInFuture: Long, countDownInterval: Long, stepMin: Int, stepMax: Int) =
        startCountdown(millisInFuture, countDownInterval, stepMin, stepMax)

    /** The running countdown of the search counter, or null. */
    fun getLoadingTimer(): CountDownTimer? = counterTimer

    /** Keeps [timer] as the search counter's countdown (the caller cancels the previous one) and returns it. */
    fun setLoadingTimer(timer: CountDownTimer): CountDownTimer {
        // The previous timer is not cancelled here, so the caller must cancel it first, as the doc
        // above states.
        counterTimer = timer
        return timer
    }

    /** Opens companies of the search's suggestions (the activity's main view model). */
    fun getCompanyNavigator(): MainViewModel = userViewModel
}
