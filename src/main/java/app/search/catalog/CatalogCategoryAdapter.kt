@file:JvmName("CatalogCategoryAdapters")

package app.search.catalog

import android.content.Context
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion

/** The shopping catalog's categories on the search screen (rv_catalog): app.search.adapters.SearchSuggestionAdapter. */
typealias CatalogCategoryAdapter = app.search.adapters.SearchSuggestionAdapter

/**
 * The category list; a tap on a product of an opened category calls [onCategoryClick] with it as a suggestion. The
 * categories named in [expandedCategories] start opened.
 */
fun CatalogCategoryAdapter(
    context: Context,
    onCategoryClick: (SearchSuggestion) -> Unit,
    expandedCategories: Collection<String> = emptySet()
): CatalogCategoryAdapter = app.search.adapters.SearchSuggestionAdapter(context, onCategoryClick).also {
    it.expandedCategories.addAll(expandedCategories)
}
