/*
 * A category record read by Moshi from capitalized JSON keys; Name and NameNormalized may be null,
 * but ID and Type may not.
 */
package com.sydara.sydara.v2.company

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class CategoryInfo(

	@Json(name = "ID")
	val id: Int,

	@Json(name = "Name")
	val name: String?,

	@Json(name = "Type")
	val type: Int,

	@Json(name = "NameNormalized")
	val nameNormalized: String?
)
