package com.sydara.sydara.v2.search.suggestion

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSuggestionResult(
    @JvmField val brands: List<SearchSuggestion>? = emptyList(),
    @JvmField val users: List<SearchSuggestion>? = emptyList(),
    @JvmField val products: List<SearchSuggestion>? = emptyList()
) {
    /**
     * Built once at construction in brands, users, products order; null lists are skipped. Not
     * part of equals or copy.
     */
    val all: MutableList<SearchSuggestion> = mutableListOf<SearchSuggestion>().apply {
        brands?.let { addAll(it) }
        users?.let { addAll(it) }
        products?.let { addAll(it) }
    }
}
