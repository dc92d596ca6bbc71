package app.shoppinglist.overview

import android.content.Context
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

/**
 * Builds the caption of a shopping list overview row: the count [text] set by the caller,
 * followed on a second line by the names of the list's items (comma-separated) when items were
 * added with [addItems].
 */
class CaptionBuilder(val context: Context) {

    /** The count line of the caption. */
    var text: CharSequence? = null

    private val itemNames = mutableListOf<String>()

    /**
     * Adds the names of [items] in their order; completed items are left out unless
     * [includeCompleted]. Items without a title or product title are skipped.
     */
    fun addItems(items: List<ShoppingItem>, includeCompleted: Boolean) {
        items.filter { includeCompleted || !it.completed }
            .mapNotNullTo(itemNames) { item -> item.title?.takeIf { it.isNotBlank() } ?: item.productTitle?.takeIf { it.isNotBlank() } }
    }

    fun build(): CharSequence {
        val caption = text ?: ""
        return if (itemNames.isEmpty()) caption else "$caption\n${itemNames.joinToString(", ")}"
    }
}
