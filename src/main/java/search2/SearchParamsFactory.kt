@file:JvmName("SearchParamsFactory")

package search2

import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion
import com.sydara.sydara.v2.ui.search.tab.SearchTab

/**
 * [SearchParams] under the parameter names that the Kotlin callers use: a row's suggestion, the tab it belongs to,
 * its company, the catalog category's position and whether its divider shows (SearchParams.enabled).
 */
fun SearchParams(
    title: String = "",
    searchSuggestion: SearchSuggestion? = null,
    searchTab: SearchTab? = null,
    company: Company? = null,
    searchCategory: Int? = null,
    showDivider: Boolean = true
): SearchParams = SearchParams(title, searchSuggestion, searchTab, company, showDivider, null, 0).also {
    it.searchCategory = searchCategory
}
