package com.sydara.sydara.v2.brochure

import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig

/**
 * copy() under the names the brochure updater passes the shopping-list state with: the item count,
 * the displayed list, the price info text and the list config. Every other field is kept.
 */
fun Brochure.copy(
    shoppingListItemCount: Int,
    shoppingListId: Long,
    flipToolInfoText: CharSequence?,
    shoppingListConfig: ShoppingListConfig?
): Brochure = copy(
    shoppingListCount = shoppingListItemCount,
    displayedShoppingListId = shoppingListId,
    shoppingPriceInfoText = flipToolInfoText,
    shoppingConfig = shoppingListConfig
)
