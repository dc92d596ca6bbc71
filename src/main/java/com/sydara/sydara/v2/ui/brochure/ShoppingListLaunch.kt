package com.sydara.sydara.v2.ui.brochure

import android.content.Context
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListActivity
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode

/**
 * Opens the shopping list screen under the argument names FlipToolActivity uses: the company
 * (publisherId, marketId), the list to show (focusId) and how the screen was entered.
 */
fun ShoppingListActivity.Companion.start(
    context: Context,
    publisherId: Long?,
    marketId: Long?,
    focusId: Long,
    launchSource: ShoppingListEntryMode,
) {
    start(context, pubId = publisherId, pubRefId = marketId, shoppingListId = focusId, mode = launchSource)
}
