/*
 * Shows one shopping list with per-page tabs, a catalog search field, voice input and a toolbar
 * menu, and wires them to three activity-scoped view models. onViewCreated reads the arguments and
 * builds the adapters and pager. It then calls initObservers and initViews, and only on first
 * creation loads the list and applies the start-up search flags. LiveData drives most of the
 * screen: list emissions refresh the hint, item count and menu, and catalog search-state emissions
 * switch the overlays, the voice button and the pager page. Typed text, speech results and menu
 * taps go into the view models, and closeSearch and resetSearchInput keep the search field in step
 * with the catalog view model's state.
 */
package app.shoppinglist.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.replace
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.alerts2.LambdaDispatcher
import animation.FocusListener
import animation.ParticleView
import app.brochure.list.BrochureListViewModel
import app.brochure2.BrochureEditorActionListener
import app.clock.Checkable
import app.common.addTabSelectionListener as addTabSelectionListeners
import app.common.distinctUntilChanged
import app.common.hideKeyboard
import app.common.setTabTextAppearance as setTabTextAppearanceDefaults
import app.common.setupWithViewPager
import app.common.showKeyboard
import app.common.vibrate
import app.common.Resource
import app.catalog.adapter.CategoryAdapter
import app.sharing.dialogs.ShoppingListCreationDialog
import app.sharing.dialogs.ShoppingListShareDialog
import app.sharing.dialogs.ShoppingListShareOptionsDialog
import app.sharing.dialogs.ShoppingSummaryDeleteDialog
import app.shoppinglist2.BaseSpeechFragment
import app.shoppinglist3.ShoppingList
import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState
import com.sydara.sydara.v2.ui.shoppinglist.SearchResultsType
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel
import kotlinx.android.synthetic.main.fragment_shopping_list.*

/**
 * Fragment displaying a shopping list
 */
class ShoppingListFragment :
    BaseSpeechFragment(R.layout.fragment_shopping_list),
    Checkable {
    // Set in onViewCreated. It receives every itemState emission and is also returned as
    // searchResultsContainer, so reading either before the view exists throws because the property
    // is lateinit.
    private lateinit var itemsAdapter: ShoppingItemsAdapter
    // Built in onViewCreated. Each click callback creates a new handler bound to this fragment,
    // and the list is filled from the catalog products stream.
    lateinit var catalogCategoryAdapter: CategoryAdapter
    // The tab listener uses it to turn a tab position into a stable page id, so it must be set
    // before any tab selection is delivered.
    lateinit var pagerAdapter: CatalogPagerAdapter

    /** The page (its id in pagerAdapter) whose tab was selected last. */
    private var selectedPageId = RecyclerView.NO_ID

    /** Shopping list being viewed */
    var shoppingListId = 0L

    // Stays -1 until onViewCreated reads it. If arguments exist but lack this key, Bundle.getLong
    // returns 0, so -1 remains only when there are no arguments at all.
    var publisherRefId = -1L

    // Defaults the same way as publisherRefId and is passed to selectPublisher on first creation
    // only.
    var publisherId = -1L

    // The four menu entries stay null until onCreateOptionsMenu runs, so updateMenuItems changes
    // nothing before the menu exists.
    private var groupCompletedItem: MenuItem? = null
    private var sortExpiringItem: MenuItem? = null
    private var expandCommentsItem: MenuItem? = null
    private var shareListItem: MenuItem? = null

    // Read from ARG_MODE, then pushed into both view models. In FROM_FLIP_TOOL mode it also hides
    // the publisher tabs.
    var displayMode = ShoppingListEntryMode.FULL
    // The search flags act only on first creation. switchToCompletedOnStart is read from the
    // arguments only then, so a recreated fragment keeps false.
    var openSearchOnStart = false
    var openCategoriesOnStart = false
    var switchToCompletedOnStart = false

    // Activity-scoped, so these instances are shared with other fragments of the same activity and
    // outlive this fragment's view.
    val shoppingListViewModel by activityViewModels<ShoppingListViewModel2>()
    val sharedViewModel by activityViewModels<ShoppingListViewModel>()
    val catalogViewModel by activityViewModels<ShoppingCatalogSearchViewModel>()

    // Reached from outside only through brochureViewModel.
    private val productSearchViewModel by activityViewModels<BrochureListViewModel>()

    // Both aliases return the same instance as shoppingListViewModel.
    val shoppingListViewModel2: ShoppingListViewModel2 get() = shoppingListViewModel
    val viewModel: ShoppingListViewModel2 get() = shoppingListViewModel

    // Alias of catalogViewModel.
    val shoppingCatalogSearchViewModel: ShoppingCatalogSearchViewModel get() = catalogViewModel

    // Points to et_search_catalog once onViewCreated has run. It is the field read and written by
    // every search method here.
    lateinit var searchEditText: EditText

    // Keeps only the list entries that are ShoppingListSummary and sums quantity over those that
    // match. No match gives 0; matching quantities 2 and 3 give 5.
    private fun countMatchingItems(
        shoppingList: ShoppingList,
        matching: (ShoppingListSummary) -> Boolean
    ): Int =
        shoppingList.itemsWithSummaries.filterIsInstance<ShoppingListSummary>().filter(matching)
            .sumOf { it.quantity }

    // The catalog search is reset first. Emptying the field then also sends "" through the text
    // watcher, unless the last query was already empty. Focus and keyboard are dropped last.
    private fun closeSearch() {
        with(catalogViewModel) {
            resetSearch()
        }
        searchEditText.setText("")
        searchEditText.clearFocus()
        searchEditText.hideKeyboard()
    }

    /**
     * Adds the typed or spoken product to the list if the text is long enough,
     * otherwise closes the search.
     */
    fun addItemFromText(text: String, fromVoice: Boolean) {
        // Needs at least three characters. "milk" is added and the input is reset. Typed "ab" does
        // nothing, while spoken "ab" closes the search, with a 500 ms vibration if voice search
        // was active.
        if (text.length >= 3) {
            shoppingListViewModel.addProductByName(text)
            // Puts focus or listening back into the mode the user came from, so several products
            // can be entered in a row.
            resetSearchInput()
            if (fromVoice) {
                // A short vibration confirms that a spoken product was added.
                context?.vibrate()
            }
        } else if (fromVoice) {
            if (catalogViewModel.searchState.value == ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_ACTIVE) {
                context?.vibrate(500L)
            }
            closeSearch()
        }
    }

    /**
     * Clears the search input and returns to the search state that was active before.
     */
    fun resetSearchInput() {
        searchEditText.setText("")
        // previousState takes priority over the current state. SEARCH_ACTIVE refocuses the field
        // and shows the keyboard; VOICE_SEARCH_ACTIVE restarts listening if the speech view
        // exists.
        when (catalogViewModel.previousState ?: catalogViewModel.searchState.value) {
            ShoppingCatalogSearchViewModel.SearchState.SEARCH_ACTIVE -> {
                searchEditText.requestFocus()
                searchEditText.showKeyboard()
            }

            ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_ACTIVE ->
                speech_recognition_view?.startListening(this)

            else -> {}
        }
        // previousState is consumed here. It is restored only when the current state is not
        // CATEGORIES and the saved state is not transient. Example: previous SEARCH_ACTIVE with
        // current SHOPPING_LIST gives SEARCH_ACTIVE; with current CATEGORIES the state stays
        // CATEGORIES.
        with(catalogViewModel) {
            val previous = previousState
            val current = searchState.value
            previousState = null
            if (current != ShoppingCatalogSearchViewModel.SearchState.CATEGORIES &&
                previous != null && !previous.isTransient()
            ) {
                setSearchState(previous)
            }
        }
    }

    // Any state other than IDLE closes the search and returns true. When the search is already
    // idle it returns false and leaves the event to the caller.
    override fun isChecked(): Boolean {
        return if (catalogViewModel.searchState.value != ShoppingCatalogSearchViewModel.SearchState.IDLE) {
            closeSearch()
            true
        } else {
            false
        }
    }

    // Because the activity content view outlives this fragment's view, the overlay is added there
    // in onViewCreated and removed again in onDestroyView.
    lateinit var loadingOverlay: ParticleView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ctx = requireContext()

        val mainActivity = requireActivity()

        // Loading overlay placed over the whole activity content
        with(mainActivity.findViewById<View>(android.R.id.content) as ViewGroup) {
            val overlay = ParticleView(mainActivity)
            addView(
                overlay,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            // Each onViewCreated adds a fresh overlay. The removal in onDestroyView keeps overlays
            // from piling up when the view is recreated.
            loadingOverlay = overlay
        }

        val firstTime = savedInstanceState == null
        // Missing arguments give list id 0.
        shoppingListId = arguments?.getLong(ARG_SHOPPING_LIST_ID) ?: 0
        publisherRefId = arguments?.getLong(ARG_PUBLISHER_REF_ID) ?: -1L
        publisherId = arguments?.getLong(ARG_PUBLISHER_ID) ?: -1L
        displayMode = arguments?.getSerializable(ARG_MODE) as? ShoppingListEntryMode
            ?: ShoppingListEntryMode.FULL
        openSearchOnStart = arguments?.getBoolean(ARG_OPEN_SEARCH, false) ?: false
        openCategoriesOnStart = arguments?.getBoolean(ARG_OPEN_CATEGORIES, false) ?: false
        if (firstTime) {
            switchToCompletedOnStart = arguments?.getBoolean(ARG_SWITCH_TO_COMPLETED) ?: false
        }

        // Both view models get the mode before the observers attach and before loadList runs.
        shoppingListViewModel.view = displayMode
        catalogViewModel.searchSource = displayMode

        if (mainActivity is AppCompatActivity) {
            // Routes the options menu through this toolbar. A host that is not an
            // AppCompatActivity keeps its own action bar.
            mainActivity.setSupportActionBar(toolbar)
        }

        // Tinted overflow menu icon
        val overflowDrawable = resources.getDrawable(R.drawable.ic_menu_32dp, mainActivity.theme)
        overflowDrawable?.setTint(ctx.getColor(R.color.textColorPrimary3))
        toolbar.overflowIcon = overflowDrawable

        searchEditText = et_search_catalog

        // The empty listener makes the toolbar clickable, so taps on it are consumed instead of
        // reaching views beneath.
        toolbar.setOnClickListener {}

        itemsAdapter =
            ShoppingItemsAdapter(
                view,
                displayMode,
                catalogViewModel,
                shoppingListViewModel,
                this,
                SearchResultsType.INFO,
                true
            )

        tabs_shopping_list_publishers?.run {
            setTabTextAppearanceDefaults(0)
            // Two listeners are attached. The first ignores a tab whose page id equals
            // selectedPageId. Otherwise it turns edit mode on only when more than one list id is
            // selected (two ids give true), then clears the item selection, refreshes hint and
            // count and expands all items. The second hands every selection to TabSelectedHandler.
            addTabSelectionListeners(
                onSelected = {
                    // The tabs are filled anew with each emission of the list (setupWithViewPager) and the tab of the
                    // page shown is selected again: a tab selected again for the page already shown is no new selection.
                    val pageId = pagerAdapter.getItemId(it.position)
                    if (pageId == selectedPageId) return@addTabSelectionListeners
                    selectedPageId = pageId
                    val isEditMode = shoppingListViewModel.selectedListIds.size > 1
                    shoppingListViewModel.setEditMode(ShoppingListEditMode(isEditMode, null))
                    itemsAdapter.resetSelection()
                    updateSearchHint()
                    updateItemCount()
                    shoppingListViewModel.updateDisplayState(ShoppingItemDisplayState.EXPANDED)
                }
            )
            // The selected tab's page becomes the selected summary (its catalog, search hint and count).
            addTabSelectionListeners(onSelected = { TabSelectedHandler(this@ShoppingListFragment, this).invoke(it) })
        }

        catalogCategoryAdapter = CategoryAdapter(ctx, catalogViewModel).apply {
            // Taps on products, icons and quantities each build a new handler for this fragment at
            // the time of the tap.
            onItemClick = { CatalogProductAddHandler(this@ShoppingListFragment).invoke(it) }
            onIconClick = { p, d, r -> ProductIconTransitionHandler(this@ShoppingListFragment).invoke(p, d, r) }
            onQuantityClick = { p, q -> ProductQuantityHandler(this@ShoppingListFragment).invoke(p, q) }
        }

        rv_catalog.let {
            // Categories are shown as a vertical list with dividers between rows.
            it.layoutManager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
            it.addItemDecoration(DividerItemDecoration(ctx, RecyclerView.VERTICAL))
            it.adapter = catalogCategoryAdapter
        }

        pagerAdapter = CatalogPagerAdapter(this@ShoppingListFragment)
        pager_shopping_list.apply {
            // Swiping is off, so pages change only through setCurrentItem: scrollToPage and the
            // search-state observer.
            isUserInputEnabled = false
            adapter = pagerAdapter
        }

        // Tab titles come from PagerItemTitleProvider bound to this fragment.
        tabs_shopping_list_publishers.setupWithViewPager(
            pager_shopping_list,
            autoRefreshTabLayout = false,
            titleGetter = PagerItemTitleProvider(this@ShoppingListFragment)
        )

        with(speech_recognition_view) {
            setHeadline(getString(R.string.shopping_catalog_search_hint))
            setCommandHint(R.string.speech_command_stop_hint)
        }

        // Initial visibility only; the searchState observer recomputes it on every state change.
        fab_voice_input.visibility = if (isSpeechActive()) View.VISIBLE else View.GONE

        tabs_shopping_list_publishers.visibility =
            if (displayMode != ShoppingListEntryMode.FROM_FLIP_TOOL) View.VISIBLE else View.GONE

        if (savedInstanceState == null) {
            // Skipped on recreation, so the view model's publisher selection is not reset.
            shoppingListViewModel.selectPublisher(publisherId, false)
        }

        // Observers are attached before loadList is called on first creation.
        initObservers()
        initViews()

        // loadList uses the view model's current selected list ids. When both start flags are set,
        // CATEGORIES is set last and replaces the active search.
        if (savedInstanceState == null) {
            shoppingListViewModel.loadList(
                shoppingListId,
                shoppingListViewModel.selectedListIds
            )
            if (openSearchOnStart) {
                catalogViewModel.setSearchActive()
            }
            if (openCategoriesOnStart) {
                catalogViewModel.setSearchState(ShoppingCatalogSearchViewModel.SearchState.CATEGORIES)
            }
        }
    }

    override fun onDestroyView() {
        // The check covers a view torn down before the overlay property was ever assigned.
        if (::loadingOverlay.isInitialized) {
            (loadingOverlay.parent as? ViewGroup)?.removeView(loadingOverlay)
        }
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_shopping_list, menu)
        with(menu) {
            MenuCompat.setGroupDividerEnabled(this, true)

            // The count button becomes visible only once the menu has been created.
            btn_shopping_list_count.visibility = View.VISIBLE

            groupCompletedItem = findItem(R.id.action_group_completed_items)
            sortExpiringItem = findItem(R.id.action_sort_soon_expiring_items)
            expandCommentsItem = findItem(R.id.action_expand_comments)
            shareListItem = findItem(R.id.action_share_list)
            // Check states start from the list loaded at this moment. Later list emissions update
            // them through updateMenuItems.
            updateMenuItems(shoppingListViewModel.currentList)
        }
    }

    // A null list leaves every entry unchanged. The share entry is visible only to the original
    // owner.
    fun updateMenuItems(currentList: ShoppingList?) {
        currentList?.run {
            groupCompletedItem?.isChecked = groupCompletedItems
            sortExpiringItem?.isChecked = sortExpiringItems
            expandCommentsItem?.isChecked = expandShoppingComments
            shareListItem?.isVisible = isOriginalOwner
        }
    }

    private fun initViews() {
        btn_open_catalog_toolbar.setOnClickListener {
            catalogViewModel.setSearchState(ShoppingCatalogSearchViewModel.SearchState.CATEGORIES)
        }

        // Resumes recognition through the catalog view model rather than starting the speech view
        // directly.
        fab_voice_input.setOnClickListener {
            catalogViewModel.resumeSpeechRecognition()
        }

        fab_add_item.setOnClickListener {
            catalogViewModel.setSearchActive(focusKeyboard = true)
        }

        // The dialog opens only for some lists; see showEditListNameDialog.
        btn_shopping_list_name.setOnClickListener {
            showEditListNameDialog()
        }

        // The empty listener only makes the logo clickable, so its taps are consumed.
        iv_logo.setOnClickListener { }

        // The owner's image and name both open the same share dialog.
        iv_owner_profile_image.setOnClickListener { showShareDialog() }

        tv_owner_name.setOnClickListener { showShareDialog() }

        // The watcher's closure shares lastQuery. Because it starts null, the first change, even
        // to "", runs a search; the same text twice in a row searches only once.
        var lastQuery: String? = null
        searchEditText.run {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    val query = s?.toString().orEmpty()
                    if (query == lastQuery) return
                    lastQuery = query
                    catalogViewModel.search(query)
                }
            })
            onFocusChangeListener = FocusListener(this@ShoppingListFragment)
            // Tapping the field while idle opens the search with the keyboard. In any other state
            // the tap adds nothing.
            setOnClickListener {
                if (catalogViewModel.searchState.value == ShoppingCatalogSearchViewModel.SearchState.IDLE) {
                    catalogViewModel.setSearchActive(focusKeyboard = true)
                }
            }
        }

        // Tapping the dimmed background during a text search closes the search.
        view_search_active_background.setOnClickListener { closeSearch() }

        // Leaving voice search goes back to the saved state, or to CATEGORIES when none was saved.
        // previousState is not cleared here.
        view_voice_search_active_background.setOnClickListener {
            catalogViewModel.setSearchState(
                catalogViewModel.previousState
                    ?: ShoppingCatalogSearchViewModel.SearchState.CATEGORIES
            )
        }

        speech_recognition_view.setSpeechResultListener(SpeechInputHandler(this))

        // The count button toggles: from IDLE it opens the SHOPPING_LIST state, and from any other
        // state it closes the search.
        btn_shopping_list_count.setOnClickListener {
            if (catalogViewModel.searchState.value == ShoppingCatalogSearchViewModel.SearchState.IDLE) {
                catalogViewModel.setSearchState(ShoppingCatalogSearchViewModel.SearchState.SHOPPING_LIST)
            } else {
                closeSearch()
            }
        }

        et_search_catalog.setOnEditorActionListener(BrochureEditorActionListener(this))
    }

    // True for both voice states, idle and active.
    private val ShoppingCatalogSearchViewModel.SearchState.isVoiceSearch get() = this == ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_IDLE
            || this == ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_ACTIVE

    private fun initObservers() {
        // Every observer uses the view lifecycle, so observers stop at onDestroyView and are added
        // again with each new view.
        val lOwner = viewLifecycleOwner

        with(shoppingListViewModel) {

            // The loaded list's pages (its summaries), title, owner and tabs; the selected page's catalog and search.
            listState.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 0))
            catalogState.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 6))
            // A tapped search result (a product, or a news message's product) is added or taken off.
            productRequests.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 10))
            // A publisher's tab tapped: the brochure chooser shows its brochures.
            brochureChooserEvent.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 11))

            // This second listState observer refreshes the hint, the count and the menu check
            // states on every emission.
            listState.observe(lOwner) { currentList ->
                updateSearchHint()
                updateItemCount()
                updateMenuItems(currentList)
            }

            listClearedEvent.observe(lOwner) {
                // Once the list is cleared, this screen is popped off the back stack.
                parentFragmentManager.popBackStack()
            }

            itemState.observe(lOwner) { items ->
                itemsAdapter.setItems(items)
            }

            catalogState.observe(lOwner) {
                // The hint can name the selected page's publisher, so it follows catalog changes
                // too.
                updateSearchHint()
            }

            listCreatedEvent.observe(lOwner) { newListId ->
                sharedViewModel.onListSwitched(newListId)
            }

            refreshEvent.observe(lOwner) {
                // A refresh reloads the same list id with the currently selected list ids.
                shoppingListViewModel.loadList(
                    shoppingListId,
                    shoppingListViewModel.selectedListIds
                )
            }

            // Only ShoppingListNotFoundException gets an alert; other errors are ignored here.
            // Without a loaded list the message uses an empty name.
            errorEvent.observe(lOwner) { exception ->
                when (exception) {
                    is ShoppingListNotFoundException ->
                        showBlockingAlert(
                            AlertData(
                                title = getString(R.string.shopping_list_not_found_title),
                                message = getString(
                                    R.string.shopping_list_not_found_message,
                                    shoppingListViewModel.currentList?.name ?: ""
                                ),
                                confirmButton = getString(R.string.go_to_shopping_list)
                            )
                        ) {
                            // Confirming replaces main_container with the lists overview and puts
                            // the transaction on the back stack, with reordering allowed.
                            parentFragmentManager.commit { setReorderingAllowed(true)
                                replace<ShoppingListsOverviewFragment>(
                                    R.id.main_container
                                )
                                addToBackStack(null)
                            }
                        }

                    else -> {}
                }
            }

            selectedItem.observe(lOwner, LambdaDispatcher(shoppingListViewModel, this@ShoppingListFragment))

            toggleProductRequests.observe(lOwner) {
                // A product that is present and already has a catalog item is removed. In any
                // other case, including a null product, the value goes to
                // CatalogProductAddHandler.
                val (product, hasCatalogItem) = it
                if (hasCatalogItem && product != null) {
                    catalogViewModel.removeSelectedProductFromShoppingList(product)
                } else {
                    CatalogProductAddHandler(this@ShoppingListFragment).invoke(product)
                }
            }

            showUpdatePrompt.observe(lOwner) {
                // Confirming the prompt calls changeUpdatePref(true).
                showBlockingAlert(AlertData(
                    title = getString(R.string.shopping_list_update_prompt_title),
                    message = getString(R.string.shopping_list_update_prompt_message),
                    confirmButton = getString(R.string.reload_updated_list)
                )) { shoppingListViewModel.changeUpdatePref(true) }
            }

        }

        with(catalogViewModel) {
            loadState.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 1))
            // The catalog's card (its categories) and the search field follow the search state.
            searchState.observe(lOwner, ShoppingListObserver(this@ShoppingListFragment, 2))

            // Runs on every search-state change and reads the views through requireView.
            searchState.observe(lOwner) { state ->
                requireView().findViewById<ViewPager2>(R.id.pager_shopping_list).run {
                    // Except during voice search, the pager goes back to its first page; voice
                    // search leaves the shown page alone.
                    if (!state.isVoiceSearch) {
                        currentItem = 0
                    }
                }

                // The text-search background is visible only in SEARCH_ACTIVE.
                requireView().findViewById<View>(R.id.view_search_active_background).visibility =
                    if (state == ShoppingCatalogSearchViewModel.SearchState.SEARCH_ACTIVE) View.VISIBLE else View.GONE

                // The voice background is visible in both voice states.
                requireView().findViewById<View>(R.id.view_voice_search_active_background).visibility =
                    if (state.isVoiceSearch) View.VISIBLE else View.GONE

                // The voice button needs active speech and a state that is neither voice search
                // nor SEARCH_ACTIVE. CATEGORIES with speech active shows it; SEARCH_ACTIVE hides
                // it.
                fab_voice_input.visibility =
                    if (isSpeechActive() && !state.isVoiceSearch && state != ShoppingCatalogSearchViewModel.SearchState.SEARCH_ACTIVE) View.VISIBLE else View.GONE
            }

            // Equal consecutive emissions are skipped, and null is submitted as an empty list.
            products.distinctUntilChanged()
                .observe(lOwner) { category ->
                    catalogCategoryAdapter.submitList(category ?: emptyList())
                }
        }
    }

    private fun scrollToPage(
        list2: ShoppingList,
        smoothScroll: Boolean,
        condition: (ShoppingListSummary) -> Boolean
    ) {
        // Looks for the first matching entry in filterableSummaries. No match (index -1) shows
        // page 0.
        val index = list2.filterableSummaries.indexOfFirst(condition)
        pager_shopping_list.setCurrentItem(if (index >= 0) index else 0, smoothScroll)
    }

    // The first matching case wins. A PUBLISHER catalog whose company has a non-empty name gives
    // the publisher hint; otherwise an empty list gives the empty-list hint; otherwise the plain
    // hint. With no context the hint becomes null.
    fun updateSearchHint() {
        val shoppingList = shoppingListViewModel.currentList
        val shoppingCatalog = shoppingListViewModel.catalogState.value
        searchEditText.hint =
            when {
                shoppingCatalog?.company?.name?.isNotEmpty() == true &&
                        shoppingCatalog.type == ShoppingListSummary.ItemKind.PUBLISHER ->
                    context?.getString(
                        R.string.shopping_catalog_search_hint_for_publisher,
                        shoppingCatalog.company?.name ?: ""
                    )

                shoppingList?.hasNoItems == true ->
                    context?.getString(R.string.shopping_catalog_search_hint_empty_list)

                else -> context?.getString(R.string.shopping_catalog_search_hint)
            }
    }

    fun updateItemCount() {
        val shoppingCatalog = shoppingListViewModel.catalogState.value
        // The count is 0 when no catalog or no list is loaded.
        val aCount = shoppingCatalog?.let { catalog ->
            shoppingListViewModel.currentList?.run {
                when (catalog.type) {
                    // OTHER counts OTHER summaries plus DONE summaries whose publisherId is null
                    // or 0. Example: OTHER 2, DONE without publisher 1 and DONE with publisher 5
                    // (quantity 3) give 3.
                    ShoppingListSummary.ItemKind.OTHER -> countMatchingItems(this) { summary: ShoppingListSummary ->
                        if (summary.type == ShoppingListSummary.ItemKind.DONE && (summary.publisherId
                                ?: 0L) == 0L
                        )
                            true
                        else
                            summary.type == ShoppingListSummary.ItemKind.OTHER
                    }

                    // PUBLISHER counts the catalog publisher's summaries that are not special,
                    // plus its DONE ones. A catalog without a publisherId gives 0.
                    ShoppingListSummary.ItemKind.PUBLISHER ->
                        catalog.publisherId?.let { publisherId ->
                            countMatchingItems(this) { summary: ShoppingListSummary ->
                                summary.publisherId == publisherId && (!summary.type.isSpecial || summary.type == ShoppingListSummary.ItemKind.DONE)
                            }
                        } ?: 0

                    // OVERALL takes the quantity of the list's overall summary instead of summing.
                    ShoppingListSummary.ItemKind.OVERALL -> overallSummary!!.quantity

                    else -> {
                        val typeBefore = catalog.type
                        // Every other kind is counted through ItemStatusMatchPredicate built from
                        // the catalog's type.
                        countMatchingItems(this, ItemStatusMatchPredicate(typeBefore))
                    }
                }
            }
        } ?: 0
        btn_shopping_list_count.text = aCount.toString()
    }

    private fun showEditListNameDialog() {
        shoppingListViewModel.currentList?.run {
            // The dialog opens only for lists with undefinedType owned by the original owner. It
            // opens in UPDATE mode, prefilled with the current name and with remember_list false,
            // on the parent fragment manager.
            if (undefinedType && isOriginalOwner) {
                val type = ShoppingListCreationDialog.CreationType.UPDATE
                val existingName = name
                ShoppingListCreationDialog().apply {
                    arguments = Bundle().apply {
                        putSerializable("arg_type", type)
                        putString("arg_existing_name", existingName)
                        putBoolean("remember_list", false)
                    }
                }.show(parentFragmentManager, "shopping_list_creation_dialog_fragment")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        with(shoppingListViewModel) {
            // Handled entries return true. Unknown ids return false so that other menu handlers
            // can take them.
            return when (item.itemId) {
                R.id.action_expand_all -> {
                    updateDisplayState(ShoppingItemDisplayState.EXPANDED)
                    true
                }

                R.id.action_collapse_all -> {
                    updateDisplayState(ShoppingItemDisplayState.COLLAPSED)
                    true
                }

                R.id.action_delete_items -> {
                    // The delete dialog opens only when an overall summary exists and receives its
                    // typeKey. The tap counts as handled either way.
                    currentList?.overallSummary?.let { summary ->
                        ShoppingSummaryDeleteDialog().apply {
                            arguments = Bundle().apply {
                                putLong("summary_key", summary.typeKey)
                            }
                        }.show(childFragmentManager, "shopping_summary_deletion")
                    }
                    true
                }

                R.id.action_share_list -> {
                    currentList?.let {
                        // Does nothing until a list is loaded, and still reports the tap as
                        // handled.
                        ShoppingListShareOptionsDialog.show(
                            this@ShoppingListFragment,
                            it.localOwnerUserDetails,
                            shoppingListId
                        )
                    }
                    true
                }

                R.id.action_group_completed_items -> {
                    // The two toggles write the new value straight into repository preferences.
                    item.toggleMenuItem { listRepository.groupCompletedShoppingItems.setValue(it) }
                }

                R.id.action_sort_soon_expiring_items -> {
                    item.toggleMenuItem { listRepository.sortExpiringShoppingItems.setValue(it) }
                }

                R.id.action_expand_comments -> {
                    // The comments toggle goes through the view model's updateExpandCommentsPref.
                    item.toggleMenuItem { value -> updateExpandCommentsPref(value) }
                }

                else -> false
            }
        }
    }

    // The action receives the new state before the check mark changes. A checked item calls
    // action(false) and ends unchecked. It always returns true.
    private fun MenuItem.toggleMenuItem(action: (Boolean) -> Unit): Boolean {
        val set = !isChecked
        action(set)
        isChecked = set
        return true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the request code and the grant results reach the speech view; the permission names
        // are not passed.
        speech_recognition_view.onPermissionResult(
            requestCode,
            grantResults
        )
    }

    companion object {

        /** The value of a flag or id that was not set (the item handlers read it). */
        const val UNSET_FLAG = 0

        /**
         * Argument keys read in onViewCreated.
         */
        const val ARG_MODE = "mode"

        const val ARG_SHOPPING_LIST_ID = "shopping_list_id"
        const val ARG_PUBLISHER_REF_ID = "publisher_ref_id"
        const val ARG_PUBLISHER_ID = "publisher_id"
        const val ARG_OPEN_SEARCH = "open_search"
        const val ARG_OPEN_CATEGORIES = "open_categories"
        const val ARG_SWITCH_TO_COMPLETED = "switch_to_completed"

        /**
         * Opens the dialog for sharing the current shopping list.
         */
        fun ShoppingListFragment.showShareDialog() {
            // Does nothing until a list is loaded. The dialog receives only the list id and is
            // shown on the child fragment manager.
            shoppingListViewModel.currentList?.let { shoppingList ->
                val manager = childFragmentManager
                ShoppingListShareDialog().apply {
                    arguments = Bundle().apply {
                        putLong("shopping_list_id", shoppingList.listId)
                    }
                }.show(manager, "share_shopping_list_dialog_fragment")
            }
        }

    }

    /** The search results under the search field. */
    val searchResultsContainer: SearchResultsView get() = itemsAdapter

    /** The brochures of the selected summary's publisher (for the brochure chooser). */
    val brochureViewModel: BrochureListViewModel get() = productSearchViewModel

    /**
     * Set once the page of the completed items was shown for a list whose items are all done, so
     * that the screen does not jump there again until an item is open again.
     */
    var completedPageShown = false

    /** The searched product left the list: the search is closed. */
    fun resetSearchState() = closeSearch()

    /** The Done key of the search field: the typed text is added as a product. */
    fun search(query: String, fromVoice: Boolean) = addItemFromText(query, fromVoice)

    /** A spoken product name (or a voice result too short to add). */
    fun onSpeechText(text: String, fromVoice: Boolean) = addItemFromText(text, fromVoice)

    /** The spoken "stop" command: listening ends and the search closes. */
    fun stopSpeechInput() {
        // Listening stops before the search closes.
        speech_recognition_view.stopListening()
        closeSearch()
    }

    /** Shows the page of the first summary of the publisher that filter stands for. */
    fun scrollToPage(list2: ShoppingList, smoothScroll: Boolean, filter: ListIdFilter) =
        scrollToPage(list2, smoothScroll) { summary -> filter.invoke(summary) as Boolean }

    // Adapts ItemStatusMatchPredicate to the lambda form of countMatchingItems.
    private fun countMatchingItems(shoppingList: ShoppingList, matching: ItemStatusMatchPredicate): Int =
        countMatchingItems(shoppingList) { summary -> matching.invoke(summary) as Boolean }

    /** The menu follows the list once it is loaded; other load states leave it as it is. */
    fun updateMenuItems(state: Resource<ShoppingList>?) =
        updateMenuItems((state as? Resource.Success<ShoppingList>)?.value)
}
