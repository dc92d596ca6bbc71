/*
 * Describes the shopping-list display settings that Moshi reads from JSON, with defaults used for
 * any absent key. Color settings arrive as strings and are parsed into nullable color ints when an
 * instance is built. The pressed and unpressed button colors are combined into ColorStateLists
 * only on first access. Per-item settings are carried in productElements.
 */
package com.sydara.sydara.v2.shoppinglist

import android.content.res.ColorStateList
import app.imaging.AppUtils
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemConfig
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingListConfig(
  @Json(name = "discount_sum_treshold")
  val savedPriceThreshold: Float = 5.0f,

  @Json(name = "discounted_sum_prefix")
  val savedPricePrefix: String = "",

  @Json(name = "discounted_sum_suffix")
  val savedPriceSuffix: String = "",

  @Json(name = "sum_price_without_discount_text")
  val summaryPriceDisclaimer: String = "",

  @Json(name = "sum_price_with_discount_text")
  val discountedSummaryPriceDisclaimer: String = "",

  @Json(name = "discount_show_button_text_color")
  internal val savedPriceButtonTextColorString: String = "",

  @Json(name = "discount_show_button_color")
  internal val savedPriceButtonTintString: String = "",

  @Json(name = "discount_show_button_text_color_clicked")
  internal val savedPriceButtonTextColorClickedString: String = "",

  @Json(name = "discount_show_button_color_clicked")
  internal val savedPriceButtonTintClickedString: String = "",

  @Json(name = "flippTool_savingsBadge_show_treshold")
  val flipToolSavedPriceThreshold: Float = 0.0f,

  @Json(name = "flippTool_savingsBadge_textColor")
  internal val flipToolSavedPriceTextColorString: String = "",

  @Json(name = "flippTool_savingsBadge_color")
  internal val flipToolSavedPriceBackgroundTintString: String = "",

  @Json(name = "flippTool_savingsBadge_textSize")
  val flipToolSavedPriceTextSize: Int = 0,

  @Json(name = "flippTool_savingsBadge_show")
  val shouldShowFlipToolShoppingPriceInfo: Boolean = false,

  @Json(name = "product_elements")
  val productElements: List<ShoppingItemConfig> = emptyList(),
) {

  // Computed once at construction from the raw strings. As body properties they are not part of
  // the data class's equals, copy or toString.
  val flipToolSavedPriceTextColor: Int? = AppUtils.parseColorOrNull(flipToolSavedPriceTextColorString)
  val flipToolSavedPriceBackgroundTint: Int? = AppUtils.parseColorOrNull(flipToolSavedPriceBackgroundTintString)

  val savedPriceButtonTextColor: Int? = AppUtils.parseColorOrNull(savedPriceButtonTextColorString)
  val savedPriceButtonTint: Int? = AppUtils.parseColorOrNull(savedPriceButtonTintString)
  val savedPriceButtonTextColorClicked: Int? = AppUtils.parseColorOrNull(savedPriceButtonTextColorClickedString)
  val savedPriceButtonTintClicked: Int? = AppUtils.parseColorOrNull(savedPriceButtonTintClickedString)

  // Lazy, so the ColorStateList is built on the first read of value and then reused; it stays null
  // unless both button tint colors are non-null.
  val buttonTintStateList = lazy {
    createColorStateList(this, savedPriceButtonTint, savedPriceButtonTintClicked)
  }

  val textColorStateList = lazy {
    createColorStateList(this, savedPriceButtonTextColor, savedPriceButtonTextColorClicked)
  }

  companion object {

    // Returns null unless both colors are set.
    private fun createColorStateList(
      config: ShoppingListConfig,
      pressedColor: Int?,
      defaultColor: Int?
    ): ColorStateList? {
      // The first color argument is used for the pressed state and the second for every other
      // state.
      return if (pressedColor != null && defaultColor != null) {
        // Specs are matched in order and the empty spec matches any state, so it must stay last or
        // the pressed color would never be chosen.
        ColorStateList(
          arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf()
          ),
          intArrayOf(
            pressedColor,
            defaultColor
          )
        )
      } else null
    }
  }
}
