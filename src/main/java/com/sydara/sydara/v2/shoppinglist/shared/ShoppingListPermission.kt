/*
 * Maps the integer permission codes used in the JSON bodies to enum constants that carry a string
 * resource for display. fromValue turns any unknown code into UNDEFINED instead of throwing.
 */
package com.sydara.sydara.v2.shoppinglist.shared

import androidx.annotation.Keep
import com.sydara.sydara.R

@Keep
enum class ShoppingListPermission(val value: Int, val nameRes: Int) {

  /**
   * UNDEFINED holds -1 in place of a string resource.
   */
  UNDEFINED(value = -1, nameRes = -1),

  VIEW(value = 0, nameRes = R.string.shopping_list_share_view_permission),

  EDIT(value = 1, nameRes = R.string.shopping_list_share_edit_permission);

  fun requireEdit() {
    // Throws IllegalArgumentException for VIEW and UNDEFINED.
    require(this == EDIT) { "EDIT permission required" }
  }

  companion object {
    fun fromValue(possibleValue: Int): ShoppingListPermission {
      // A linear scan over all three constants: fromValue(1) gives EDIT, and fromValue(5) or
      // fromValue(-1) gives UNDEFINED.
      values().forEach {
        if (it.value == possibleValue) return it
      }
      return UNDEFINED
    }
  }
}
