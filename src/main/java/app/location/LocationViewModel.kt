package app.location

/**
 * The search screen's view model for adding results to a shopping list (the list picker, the add requests and their
 * remembered list): app.product.ShoppingListItemViewModel, under the name that SearchFragment uses.
 */
typealias LocationViewModel = app.product.ShoppingListItemViewModel
