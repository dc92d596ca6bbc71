/*
 * Renders search state into a search fragment's views by acting as one observer for several
 * streams; the kind passed at construction picks what each emission means. Kind 0 takes a resource
 * of search suggestions and rebuilds the list for the fragment's currently selected tab. Kind 1
 * passes shopping list overviews to the results adapter. Kind 2 reacts to a shopping list add
 * request and then re-filters the shown results, and any other kind writes a shopping list count
 * onto a button. All branches share the fragment's view, its view models and the search
 * controller's adapters, and most view lookups use !!, so emissions must arrive only while the
 * fragment's view exists.
 */
package app.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import adapter.ListItem
import app.activity.BaseActivity
import app.common.Resource
import app.common.hideKeyboard
import app.common.vibrate
import app.shoppinglist.ShoppingListOverview
import app.shoppinglist.ui.FlyToCartAnimations
import app.sharing.dialogs.ShoppingListPickerDialog
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.CompanyType
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView
import com.sydara.sydara.v2.ui.search.tab.SearchTab
import com.google.android.material.button.MaterialButton
import search2.SearchParams

/**
 * Each stream must be observed with the matching kind, because every branch casts the emitted
 * value without checking first; a mismatch throws at the cast, or later when a list element is
 * read, since generic element types are not checked at runtime.
 */
class SearchObserver(private val fragment: SearchFragment, private val kind: Int) : Observer<Any?> {
    /**
     * Runs once per emission on the observer's thread; the same instance is reused, so nothing is
     * kept between calls and every value is read fresh from the fragment.
     */
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                // Only the Resource type is checked here; the List<SearchSuggestion> argument is
                // unchecked, so a list of another element type fails only when an element is used.
                val response = it as Resource<List<SearchSuggestion>>
                when (response) {
                    is Resource.Success -> {
                        // The index bar is hidden first on every successful emission, and only the
                        // COMPANIES_AZ branch turns it back on, so every other tab is shown
                        // without it.
                        fragment.view?.findViewById<IndexFastScrollRecyclerView>(R.id.rv_search)!!
                            .setIndexBarVisibility(false)
                        // The no-results panel is cleared before the tab decides what to show, so
                        // a panel left over from an earlier emission does not stay on top of fresh
                        // items.
                        fragment.view?.findViewById<View>(R.id.cl_no_results)!!.visibility =
                            View.GONE
                        // The tab comes from the view model at the moment of emission, not from
                        // the response, so the same suggestion list is rendered differently
                        // depending on which tab is selected.
                        when (fragment.searchViewModel.selectedTab) {
                            SearchTab.SEARCH_SUGGESTIONS -> {
                                // On an empty list only the view model is told; the adapter is not
                                // resubmitted, so whatever items were shown before stay in place.
                                if (response.value.isEmpty()) {
                                    fragment.searchViewModel.onNoSuggestions()
                                } else {
                                    // Only PRODUCT and BRAND suggestions survive in this tab;
                                    // suggestions of any other type are dropped.
                                    val products =
                                        response.value.filter { it.type == SearchSuggestionType.PRODUCT }
                                    val brands =
                                        response.value.filter { it.type == SearchSuggestionType.BRAND }
                                    // Brands are added before products, so with one brand and two
                                    // products the list holds the company block followed by the
                                    // products block, each built by buildItems with its own
                                    // header.
                                    val productItems = mutableListOf<ListItem>()
                                    // A type with no entries contributes nothing at all, so its
                                    // header is left out too.
                                    if (brands.isNotEmpty()) {
                                        productItems.addAll(
                                            fragment.searchController.buildItems(
                                                brands,
                                                fragment.searchController.createQueryHeader(
                                                    fragment.searchController.context.getString(R.string.tab_company),
                                                    null
                                                )
                                            )
                                        )
                                    }
                                    if (products.isNotEmpty()) {
                                        productItems.addAll(
                                            fragment.searchController.buildItems(
                                                products,
                                                fragment.searchController.createQueryHeader(
                                                    fragment.searchController.context.getString(R.string.produkte),
                                                    null
                                                )
                                            )
                                        )
                                    }
                                    // The whole list is replaced at once rather than patched, so
                                    // the order built above is exactly what the user sees.
                                    fragment.searchController.adapter.submitItems(productItems)

                                    // Both the fast-scroll view and the rv_search list are moved
                                    // to the top, so new suggestions start at the first row
                                    // instead of the old scroll offset.
                                    fragment.searchController.fastScrollView.scrollToPosition(0)
                                    fragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                                        .scrollToPosition(0)
                                }
                            }
                            // Only followed suggestions are listed, ordered by
                            // SuggestionOrderComparator2, under the my-searches header tagged with
                            // this tab.
                            SearchTab.SEARCH_FAVORITES -> {
                                fragment.searchController.adapter.submitItems(
                                    fragment.searchController.buildItems(
                                        response.value.filter { it.isFollowed }.sortedWith(
                                            SuggestionOrderComparator2()
                                        ).toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.my_searches),
                                            SearchTab.SEARCH_FAVORITES
                                        )
                                    )
                                )

                                fragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                                    .scrollToPosition(0)
                            }
                            // Unlike the favorites tab, nothing is filtered out; every suggestion
                            // is shown, ordered by SuggestionSortComparator.
                            SearchTab.LAST -> {
                                fragment.searchController.adapter.submitItems(
                                    fragment.searchController.buildItems(
                                        response.value.sortedWith(
                                            SuggestionSortComparator()
                                        ).toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.search_tab_last),
                                            SearchTab.LAST
                                        )
                                    )
                                )

                                fragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                                    .scrollToPosition(0)
                            }
                            // This tab ignores the emitted suggestions and lists
                            // popularSuggestions() from the controller's view model, so any
                            // emission just rebuilds it from that source.
                            SearchTab.FAVORITES -> {
                                fragment.searchController.adapter.submitItems(
                                    fragment.searchController.buildItems(
                                        fragment.searchController.viewModel.popularSuggestions(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.search_tab_favorites_title),
                                            SearchTab.FAVORITES
                                        )
                                    )
                                )

                                fragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                                    .scrollToPosition(0)
                            }
                            // Builds from the fragment's displayedCompanies instead of the
                            // response; the header is tagged COMPANIES_AZ while the items are
                            // built for TOP_COMPANIES, and the scroll position is not reset here.
                            SearchTab.TOP_COMPANIES -> {
                                fragment.searchController.adapter.submitItems(
                                    fragment.searchController.buildCompanyItems(
                                        fragment.searchController.fragment.displayedCompanies,
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.search_tab_top_title),
                                            SearchTab.COMPANIES_AZ
                                        ),
                                        SearchTab.TOP_COMPANIES
                                    )
                                )
                            }
                            // This is the only branch that shows the index bar, so only the A–Z
                            // company list offers fast scrolling.
                            SearchTab.COMPANIES_AZ -> {
                                fragment.searchController.fastScrollView
                                    .setIndexBarVisibility(true)

                                // Uses allCompanies rather than displayedCompanies, which is what
                                // separates this list from the top-companies tab.
                                fragment.searchController.adapter.submitItems(
                                    fragment.searchController.buildCompanyItems(
                                        fragment.searchController.fragment.allCompanies,
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.search_tab_all_title),
                                            SearchTab.COMPANIES_AZ
                                        ),
                                        SearchTab.COMPANIES_AZ
                                    )
                                )
                            }
                            // Switching to categories changes only which containers are visible
                            // and drops the keyboard; no adapter is updated, so the catalog list
                            // shows whatever it already holds.
                            SearchTab.CATEGORIES -> {
                                fragment.view?.findViewById<View>(R.id.cl_search_results_container)!!.visibility =
                                    View.GONE
                                fragment.view?.findViewById<View>(R.id.cl_results_container)!!.visibility =
                                    View.GONE
                                fragment.view?.findViewById<View>(R.id.rv_catalog)!!.visibility =
                                    View.VISIBLE
                                fragment.view?.findViewById<View>(R.id.cl_no_results)!!.visibility =
                                    View.GONE
                                fragment.view?.findViewById<View>(R.id.et_search_input)
                                    .hideKeyboard()
                            }
                            // Builds the default overview page: the results container is shown,
                            // the others are hidden, and six sections are stacked in a fixed
                            // order: my searches, last searches, popular, top companies, all
                            // companies and categories.
                            SearchTab.DEFAULT -> {
                                fragment.view?.findViewById<View>(R.id.cl_results_container)!!.visibility =
                                    View.VISIBLE
                                fragment.view?.findViewById<View>(R.id.cl_search_results_container)!!.visibility =
                                    View.GONE
                                fragment.view?.findViewById<View>(R.id.rv_catalog)!!.visibility =
                                    View.GONE
                                fragment.view?.findViewById<View>(R.id.cl_no_results)!!.visibility =
                                    View.GONE

                                // Sections are collected into one list and submitted once at the
                                // end, so the page changes in a single step.
                                val items =
                                    mutableListOf<ListItem>()

                                // Each section goes through buildSection with its items, a query
                                // header and a filter header carrying the tab to open; here the
                                // followed suggestions are ordered by SuggestionRankComparator.
                                items.addAll(
                                    fragment.searchController.buildSection(
                                        //we filter all suggestions based on the isFollowed flag
                                        fragment.searchController.toSuggestionItems(
                                            response.value.filter { it.isFollowed }.sortedWith(
                                                SuggestionRankComparator()
                                            )
                                        ).toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(
                                                R.string.my_searches
                                            ), SearchTab.SEARCH_FAVORITES
                                        ),
                                        fragment.searchController.createFilterHeader(
                                            fragment.searchController.context.getString(
                                                R.string.search_suggestions_more
                                            ), SearchTab.SEARCH_FAVORITES
                                        )
                                    )
                                )

                                // The last-searches section takes every suggestion, ordered by
                                // SuggestionOrderComparator, which differs from the
                                // SuggestionSortComparator used by the LAST tab itself.
                                items.addAll(
                                    fragment.searchController.buildSection(
                                        fragment.searchController.toSuggestionItems(
                                            response.value.sortedWith(
                                                SuggestionOrderComparator()
                                            )
                                        ).toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(
                                                R.string.search_tab_last
                                            ), SearchTab.LAST
                                        ),
                                        fragment.searchController.createFilterHeader(
                                            fragment.searchController.context.getString(R.string.search_latest_more),
                                            SearchTab.LAST
                                        )
                                    )
                                )

                                // The popular block is assembled by hand instead of through
                                // buildSection, so its divider, header, item dividers and
                                // more-link are all set here.
                                val popularItems = mutableListOf<ListItem>()
                                // reversed().take(5) yields the last five suggestions, last one
                                // first: for a response a..g it gives g, f, e, d, c; a shorter
                                // response gives all of its entries.
                                val skippedSuggestions = response.value.reversed().take(5).toMutableList()
                                // A mutable copy is made so that removing titles does not touch
                                // the view model's list.
                                val popularSuggestions =
                                    fragment.searchController.viewModel.popularSuggestions().toMutableList()
                                // popular suggestions with the title of a skipped suggestion are left out
                                for (suggestion in skippedSuggestions) {
                                    popularSuggestions.removeAll { it.title == suggestion.title }
                                }
                                // At most five are kept after removal; with eight popular
                                // suggestions of which two share a title with a skipped one, six
                                // remain and the first five are shown.
                                val shownSuggestions = popularSuggestions.take(5).toMutableList()
                                // When every popular suggestion was removed or none exist, the
                                // whole popular block, divider and header included, is left out.
                                if (shownSuggestions.isNotEmpty()) {
                                    // take(5) here is already satisfied by shownSuggestions, so
                                    // the list is passed on as it is.
                                    val suggestionItems =
                                        fragment.searchController.toSuggestionItems(shownSuggestions.take(5))
                                    // every item but the last shows a divider
                                    suggestionItems.forEachIndexed { index, item ->
                                        item.params.showDivider = index != suggestionItems.size - 1
                                    }
                                    // The block starts with a divider and a header, which is why
                                    // the more-link check below subtracts two.
                                    popularItems.add(SearchSuggestionAdapter.DividerItem())
                                    popularItems.add(
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(
                                                R.string.search_tab_favorites_title
                                            ), SearchTab.FAVORITES
                                        )
                                    )
                                    // The suggestion items are added after the header, keeping the
                                    // divider flags set just above.
                                    popularItems.addAll(suggestionItems)
                                    for (suggestion in skippedSuggestions) {
                                        popularItems.filter { item ->
                                            item is SearchSuggestionAdapter.SuggestionItem &&
                                                item.params.query == suggestion.title
                                        }
                                    }
                                    // divider and header plus five suggestions
                                    if (popularItems.size - 2 == 5) {
                                        // The more-link appears only when exactly five suggestions
                                        // are shown; with four left after removal, the size is
                                        // six, 6 - 2 = 4, and no link is added.
                                        popularItems.add(
                                            fragment.searchController.createFilterHeader(
                                                fragment.searchController.context.getString(R.string.search_favorites_more),
                                                SearchTab.FAVORITES
                                            )
                                        )
                                    }
                                }
                                // The popular block lands between last searches and top companies,
                                // whether it holds items or is empty.
                                items.addAll(popularItems)

                                // Each displayed company is wrapped as a BRAND suggestion with
                                // RETAILER company type, copying id, name, logo and follow state,
                                // and keeping the company object itself so a tap can reach it; the
                                // header is tagged FAVORITES and the more-link opens
                                // TOP_COMPANIES.
                                items.addAll(
                                    fragment.searchController.buildSection(
                                        fragment.searchController.fragment.displayedCompanies.map { company ->
                                            SearchSuggestionAdapter.SuggestionItem(
                                                SearchParams(
                                                    searchSuggestion = SearchSuggestion(
                                                        entityId = company.id,
                                                        title = company.name,
                                                        image = company.logoPath,
                                                        companyType = CompanyType.RETAILER,
                                                        isFollowed = company.isFollowed,
                                                        type = SearchSuggestionType.BRAND
                                                    ),
                                                    searchTab = SearchTab.COMPANIES_AZ,
                                                    company = company
                                                )
                                            )
                                        }.toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(
                                                R.string.search_tab_top_title
                                            ), SearchTab.FAVORITES
                                        ),
                                        fragment.searchController.createFilterHeader(
                                            fragment.searchController.context.getString(R.string.search_top_more),
                                            SearchTab.TOP_COMPANIES
                                        )
                                    )
                                )

                                // The same wrapping is applied to all companies; the header is
                                // again tagged FAVORITES and the more-link opens COMPANIES_AZ.
                                items.addAll(
                                    fragment.searchController.buildSection(
                                        fragment.searchController.fragment.allCompanies.map { company ->
                                            SearchSuggestionAdapter.SuggestionItem(
                                                SearchParams(
                                                    searchSuggestion = SearchSuggestion(
                                                        entityId = company.id,
                                                        title = company.name,
                                                        image = company.logoPath,
                                                        companyType = CompanyType.RETAILER,
                                                        isFollowed = company.isFollowed,
                                                        type = SearchSuggestionType.BRAND
                                                    ),
                                                    searchTab = SearchTab.COMPANIES_AZ,
                                                    company = company
                                                )
                                            )
                                        }.toMutableList(),
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(
                                                R.string.search_tab_all_title
                                            ), SearchTab.FAVORITES
                                        ),
                                        fragment.searchController.createFilterHeader(
                                            fragment.searchController.context.getString(R.string.search_all_more),
                                            SearchTab.COMPANIES_AZ
                                        )
                                    )
                                )

                                val categories = mutableListOf<ListItem>()

                                // The catalog sections are read from the live value at this
                                // moment; if they arrive later, the page is rebuilt only by the
                                // next suggestion emission.
                                val catalogSections =
                                    fragment.searchController.fragment.searchViewModel.catalogSections.value
                                // A missing value counts as zero sections, which leaves the
                                // categories section empty.
                                val sectionCount = catalogSections?.size ?: 0
                                // five catalog sections starting at the fourth, only when there are more than eight
                                if (3 < sectionCount && 8 < sectionCount && catalogSections != null) {
                                    // subList(3, 8) takes indices 3 to 7, so with ten sections the
                                    // fourth through eighth are shown; each becomes a CategoryItem
                                    // titled with the section name and carrying its position as
                                    // searchCategory.
                                    catalogSections.subList(3, 8)
                                        .forEach {
                                            categories.add(
                                                SearchSuggestionAdapter.CategoryItem(
                                                    SearchParams(
                                                        searchSuggestion = SearchSuggestion(
                                                            title = it.name,
                                                        ),
                                                        searchCategory = it.position
                                                    )
                                                )
                                            )
                                        }
                                }

                                // The categories section is passed to buildSection even when it is
                                // empty, which happens whenever there are eight sections or fewer.
                                items.addAll(
                                    fragment.searchController.buildSection(
                                        categories,
                                        fragment.searchController.createQueryHeader(
                                            fragment.searchController.context.getString(R.string.search_tab_categories),
                                            SearchTab.CATEGORIES
                                        ),
                                        fragment.searchController.createFilterHeader(
                                            fragment.searchController.context.getString(R.string.search_categories_more),
                                            SearchTab.CATEGORIES
                                        )
                                    )
                                )

                                // This page is submitted to fragment.searchAdapter, while every
                                // other tab writes to searchController.adapter.
                                fragment.searchAdapter.submitItems(
                                    items
                                )

                                // The list is returned to the top so the page opens at its first
                                // section.
                                fragment.view?.findViewById<RecyclerView>(R.id.rv_search)!!
                                    .scrollToPosition(0)
                            }
                            // Here the lookups use ?. instead of !!, so a missing container is
                            // skipped rather than crashing; only the visibility of the two
                            // containers changes.
                            SearchTab.SEARCH_RESULTS -> {
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_search_results_container)?.visibility =
                                    View.VISIBLE
                                fragment.view?.findViewById<ConstraintLayout>(R.id.cl_results_container)?.visibility =
                                    View.GONE
                            }
                            else -> {}
                        }
                        // Runs after every successful emission, whatever the tab, so the index bar
                        // always takes its letters from the current adapter contents.
                        val indexBar =
                            fragment.view?.findViewById<IndexFastScrollRecyclerView>(R.id.rv_search)!!.indexBar
                        // The sections are cast to Array<String>, so the section indexer must
                        // return string sections or this line throws.
                        indexBar.sections = indexBar.sectionIndexer.sections as Array<String>
                    }
                    is Resource.Empty -> fragment.searchController.adapter.submitItems(mutableListOf(SearchSuggestionAdapter.DividerItem()))
                    is Resource.Stamped -> fragment.searchController.adapter.submitItems(mutableListOf(SearchSuggestionAdapter.DividerItem()))
                    else -> {}
                }
            }
            // Kind 1 only hands the list over; what the adapter does with it lies in its lists
            // setter.
            1 -> {
                // The whole lists value is replaced on each emission, not merged with the previous
                // one.
                fragment.searchResultsAdapter.lists = it as List<ShoppingListOverview>
            }
            2 -> {
                // Kind 2 receives a shopping list add request whose state decides the reaction
                // before the results are re-filtered.
                val request = it as ShoppingListAddRequest
                // Branching is on the enum ordinal, so reordering the state constants changes
                // which branch runs; ordinals without a branch, such as 0 or 4, only reach the
                // re-filter step below.
                when (request.state.ordinal) {
                    // let the user pick one of the available shopping lists
                    1 -> {
                        // The picker is given the lists the request offers together with the
                        // currently selected list id, so that one can be pre-selected.
                        val availableShoppingLists = request.availableShoppingLists
                        val selectedShoppingListId = fragment.locationViewModel.selectedShoppingListId
                        // The fragment's activity must be a BaseActivity; otherwise the cast
                        // throws before any dialog is built.
                        val pickerDialog = ShoppingListPickerDialog(fragment.activity as BaseActivity)
                        pickerDialog.showPicker(
                            fragment.locationViewModel,
                            availableShoppingLists,
                            request,
                            selectedShoppingListId
                        )
                        // The remember-choice option is bound to the location view model, which
                        // also receives the picker itself, so a remembered choice is stored in the
                        // same place the selected id is read from.
                        pickerDialog.bindOptions(
                            R.string.search_shopping_list_remember_choice,
                            fragment.locationViewModel
                        )
                        // The dialog is created only after the picker and options are set up, in
                        // this order.
                        pickerDialog.createDialog()
                    }
                    // item was added: vibrate and play the fly-to-cart animation
                    2 -> {
                        // With no context attached, the vibration is skipped silently.
                        fragment.context?.vibrate()
                        // The animation image is looked up in the activity, not in the fragment's
                        // view, while the target button comes from the fragment's view.
                        val productAnimationImageView =
                            fragment.activity?.findViewById<ImageView>(R.id.iv_search_add_animation)
                        val shoppingListButton =
                            fragment.view?.findViewById<MaterialButton>(R.id.btn_shopping_list)
                        // The animation runs only when both views are found; otherwise the item is
                        // still added, just without the visual effect.
                        if (productAnimationImageView != null && shoppingListButton != null)
                            FlyToCartAnimations.startFlyAnimation(
                                request,
                                productAnimationImageView,
                                shoppingListButton
                            )
                    }
                    // States 3 and 5 only refresh the location view model.
                    3, 5 -> fragment.locationViewModel.refresh()
                }

                // For every add request, whatever its state, the filter no-results panel is hidden
                // first, and filterResults then decides the shown results again.
                fragment.view?.findViewById<View>(R.id.cl_filter_no_results)!!.visibility =
                    View.GONE
                // Filtering uses the current values of searchResults, companies and searchFilter
                // plus the text in the search input, so the results reflect whatever the user has
                // typed at this moment.
                fragment.searchResultsAdapter.filterResults(
                    fragment.searchViewModel.searchResults.value,
                    fragment.searchViewModel.companies.value,
                    fragment.searchViewModel.searchFilter.value,
                    fragment.view?.findViewById<EditText>(R.id.et_search_input)!!.text.toString(),
                    false
                )
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here; a null count becomes the text "null",
                // since Kotlin's toString on a null reference returns that string.
                val shoppingListSize = it as Int?

                fragment.view?.findViewById<MaterialButton>(R.id.btn_shopping_list)!!.text =
                    shoppingListSize.toString()
            }
        }
    }
}
