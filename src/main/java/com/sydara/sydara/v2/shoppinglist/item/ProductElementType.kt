/*
 * Enumerates three product tile layouts, each giving an id, a grid span, a sort priority and text
 * and discount sizes; only landscape hides the product title.
 */
package com.sydara.sydara.v2.shoppinglist.item

import androidx.annotation.Keep
import model.Identifiable

@Keep
enum class ProductElementType(
    override val id: String,
    val span: Int,
    val sortPriority: Int,
    val validDateFontSize: Float = 12f,
    val discountWidth: Int = 70,
    val discountFontSize: Float = 20f,
    val showProductTitle: Boolean = true
) : Identifiable<String> {
    LANDSCAPE("landscape", 6, 2, showProductTitle = false),
    SQUARE("square", 3, 0),
    PORTRAIT("portrait", 2, 0, 10f, 40, 16f)
}
