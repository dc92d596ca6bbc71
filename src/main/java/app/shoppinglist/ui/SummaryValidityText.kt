package app.shoppinglist.ui

import android.content.Context
import app.common.validityLabel
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

/**
 * The validity line under a summary of the list: when the offer of its items that ends first
 * starts or ends ("valid tomorrow", "last day" ...). Items are added with X, the text is read with
 * d; with no item that has an end date the text is empty.
 */
class SummaryValidityText(private val context: Context) {

    private var soonest: ShoppingItem.ValidityInfo? = null

    /** Takes the items into account; with openOnly, completed items are left out. */
    fun X(items: List<ShoppingItem>, openOnly: Boolean) {
        for (item in items) {
            if (openOnly && item.completed) continue
            if (item.expireDate == null) continue
            val info = item.validityInfo
            val current = soonest
            if (current == null || info.daysUntilExpired < current.daysUntilExpired) {
                soonest = info
            }
        }
    }

    /** The text for the offer that ends first, or "" when none has an end date. */
    fun d(): String = soonest?.let { validityLabel(context, it.daysUntilValid, it.daysUntilExpired) } ?: ""
}
