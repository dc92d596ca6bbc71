package searchitems

import com.sydara.sydara.v2.search.suggestion.SearchSuggestion

/**
 * One row of the suggestion block of the followed-brochures overview. A row without a suggestion
 * is a blank row: the first one is the block's header, a later one the "no suggestions" row.
 */
data class SearchItem(val suggestion: SearchSuggestion? = null)
