/*
 * Moshi-generated JSON model of a category, subcategory and keyword filter, with a page size
 * defaulting to 16.
 */
package com.sydara.sydara.v2.ui.brochure.overlay

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class OverlayFilter(
    val categoryId: Int,
    val subcategoryId: Int,
    val keywords: List<String>,
    val pageSize: Int = 16
)
