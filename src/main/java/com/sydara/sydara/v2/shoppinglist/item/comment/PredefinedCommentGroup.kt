/*
 * Moshi-readable named group of comment strings; @Keep stops code shrinkers from removing or
 * renaming it.
 */
package com.sydara.sydara.v2.shoppinglist.item.comment

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class PredefinedCommentGroup(val groupName: String, val comments: List<String>)
