package app.search

import adapter.ListItem
import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.common.Resource
import app.search.adapters.SearchSuggestionAdapter as CatalogAdapter
import com.sydara.sydara.R
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.company.CompanyType
import com.sydara.sydara.v2.search.searchresult.SearchResult
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection
import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView
import com.sydara.sydara.v2.ui.search.SearchFilter
import com.sydara.sydara.v2.ui.search.tab.SearchTab
import search2.SearchParams

/**
 * Builds the rows of the search screen's suggestion list (headers, suggestions, companies, "more" links) and hands
 * the view model's suggestions, results, catalog and filter to the fragment's lists.
 */
class SearchController(
    @JvmField
    val context: Context,
    owner: SearchFragment,
    @JvmField
    val adapter: SearchSuggestionAdapter,
    searchViewModel: SearchViewModel,
    rvSearch: IndexFastScrollRecyclerView
) {
    val fragment: SearchFragment = owner
    @JvmField
    val viewModel: SearchViewModel = searchViewModel
    val fastScrollView: IndexFastScrollRecyclerView = rvSearch

    /** A section title; the tab is the one that its "more" link or the title row stands for. */
    fun createQueryHeader(title: String, tab: SearchTab?): SearchSuggestionAdapter.HeaderItem =
        SearchSuggestionAdapter.HeaderItem(SearchParams(title, null, tab, null, true, null, 0))

    /** The "show more" row of a section: a click opens [tab]. */
    fun createFilterHeader(title: String, tab: SearchTab): SearchSuggestionAdapter.ShowMoreItem =
        SearchSuggestionAdapter.ShowMoreItem(SearchParams(title, null, tab, null, true, null, 0))

    /**
     * One row for each suggestion; every row but the last shows its divider. A brand's row carries its company, whose
     * publisher its heart follows (SuggestionClickListener).
     */
    fun toSuggestionItems(suggestions: List<SearchSuggestion>): List<SearchSuggestionAdapter.SuggestionItem> =
        suggestions.mapIndexed { index, suggestion ->
            SearchSuggestionAdapter.SuggestionItem(
                SearchParams(
                    title = suggestion.title, searchSuggestion = suggestion, showDivider = index != suggestions.size - 1,
                    company = fragment.allCompanies.firstOrNull { suggestion.type == SearchSuggestionType.BRAND && it.id == suggestion.id }
                )
            )
        }

    /** The header, then one row for each suggestion. */
    fun buildItems(suggestions: List<SearchSuggestion>, header: ListItem): List<ListItem> =
        listOf(header) + toSuggestionItems(suggestions)

    /** The header, then one row for each company as a brand suggestion that carries the company (for the index bar). */
    fun buildCompanyItems(companies: List<Company>, header: ListItem, tab: SearchTab): List<ListItem> =
        listOf(header) + companies.mapIndexed { index, company ->
            SearchSuggestionAdapter.SuggestionItem(
                SearchParams(
                    title = company.name,
                    searchSuggestion = SearchSuggestion(
                        entityId = company.id,
                        title = company.name,
                        image = company.logoPath,
                        companyType = CompanyType.RETAILER,
                        isFollowed = company.isFollowed,
                        type = SearchSuggestionType.BRAND
                    ),
                    searchTab = tab,
                    company = company,
                    showDivider = index != companies.size - 1
                )
            )
        }

    /**
     * One section of the overview: a divider, the header and at most [SECTION_SIZE] rows, then the "more" row when
     * the section is full (there may be more in its tab). An empty section gives no rows at all.
     */
    fun buildSection(items: List<ListItem>, header: ListItem, moreHeader: ListItem): List<ListItem> {
        if (items.isEmpty()) return emptyList()
        val shown = items.take(SECTION_SIZE)
        val section = mutableListOf<ListItem>(SearchSuggestionAdapter.DividerItem(), header)
        section.addAll(shown)
        if (shown.size == SECTION_SIZE) section.add(moreHeader)
        return section
    }

    /** The suggestions for the current query or tab, through the same steps as every other suggestions update. */
    fun showSearchResults(data: List<SearchSuggestion>?) {
        SearchObserver(fragment, 0).onChanged(if (data == null) Resource.Empty<List<SearchSuggestion>>() else Resource.Success(data))
    }

    /**
     * New search results (SearchObserver2 0): the result list, its header, filter and heart replace the loading
     * state, filtered with the current filter, companies and input text; no results show the no-results panel.
     */
    fun showSearchFilterResults(results: List<SearchResult>?) {
        SearchObserver2(fragment, viewModel, 0).onChanged(results ?: emptyList<SearchResult>())
    }

    /** A changed filter (SearchObserver2 3) relabels the filter button and is applied to the results shown. */
    fun applyFilters(filter: SearchFilter?) {
        SearchObserver2(fragment, viewModel, 3).onChanged(filter)
    }

    /** The shopping list catalog's categories: a header, then one row for each category. */
    fun showCatalog(catalog: List<ShoppingCatalogSection>?) {
        val catalogAdapter = fragment.view?.findViewById<RecyclerView>(R.id.rv_catalog)?.adapter as? CatalogAdapter ?: return
        val items = mutableListOf<ListItem>(CatalogAdapter.DividerItem.INSTANCE)
        items.addAll(catalogAdapter.buildItems(catalog ?: emptyList(), false))
        catalogAdapter.submitItems(items)
    }

    /** createQueryHeader under the name the search screen's Java observers call it by. */
    fun createHeader(title: String, tab: SearchTab?): SearchSuggestionAdapter.HeaderItem = createQueryHeader(title, tab)

    companion object {
        /** Rows that a section of the overview shows before its "more" link. */
        const val SECTION_SIZE = 5
    }
}

/** The suggestion row's model, as the search screen's observers name it. */
val SearchSuggestionAdapter.SuggestionItem.params: SearchParams
    get() = model

/** The value of a loaded resource, or null while it is empty or only stamped. */
val <T> Resource<T>.data: T?
    get() = (this as? Resource.Success<T>)?.value
