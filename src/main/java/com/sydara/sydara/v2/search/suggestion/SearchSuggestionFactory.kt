@file:JvmName("SearchSuggestionFactory")

package com.sydara.sydara.v2.search.suggestion

import com.sydara.sydara.v2.company.CompanyType

/**
 * A [SearchSuggestion] for an entity shown among the suggestions (a company as a brand suggestion), under the
 * names that the search screen uses: the entity's id and its image (the logo path).
 */
fun SearchSuggestion(
    entityId: Long,
    title: String,
    image: String?,
    companyType: CompanyType,
    isFollowed: Boolean,
    type: SearchSuggestionType
): SearchSuggestion = SearchSuggestion(
    id = entityId,
    title = title,
    logoPath = image,
    companyType = companyType,
    isFollowed = isFollowed,
    type = type
)
