package app.shoppinglist2

import app.items.OrderedItem

/**
 * Queues a reload of quantity items after cursor (from the start when it is null). force clears
 * the busy and failed flags first and resets the held items; allowDuplicates reloads the data
 * before the new items are stored. Kotlin's named-argument form of ItemListManager.reload$default.
 */
fun <T : OrderedItem> ItemListManager<T>.reload(
        quantity: Int,
        force: Boolean = false,
        allowDuplicates: Boolean = false,
        cursor: T? = null
) {
    ItemListManager.`reload$default`(this, quantity, force, allowDuplicates, cursor, 0, null)
}
