package app.shoppinglist.ui

/**
 * Edit mode of the shopping list screen: while [enabled], the rows show their drag handles and
 * can be reordered; [itemId] is the item the mode was started from, or null when it was started
 * for the whole list.
 */
data class ShoppingListEditMode(val enabled: Boolean, val itemId: Long?)
