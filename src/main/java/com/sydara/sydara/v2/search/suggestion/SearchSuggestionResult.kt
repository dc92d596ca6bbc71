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
    @JvmField
    val all: MutableList<SearchSuggestion> = mutableListOf<SearchSuggestion>().apply {
        brands?.let { addAll(it) }
        users?.let { addAll(it) }
        products?.let { addAll(it) }
    }

    /**
     * For the Java callers: each set bit of [mask] gives its list the default (an empty list) instead of the
     * argument (1 brands, 2 users, 4 products); [marker] is unused.
     */
    constructor(
        brands: List<SearchSuggestion>?, users: List<SearchSuggestion>?, products: List<SearchSuggestion>?,
        mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) emptyList() else brands,
        if (mask and 2 != 0) emptyList() else users,
        if (mask and 4 != 0) emptyList() else products
    )
}
