package productinfo

/**
 * The product overlay's view model under the name that ProductInfoActivity and FlipToolActivity give it: the Java
 * observers of both screens (ProductInfoObserver, ProductInfoFinisher, FlipToolObserver) read the same field as
 * [app.product.ShoppingListItemViewModel], so the two names are one class.
 */
typealias ProductInfoViewModel = app.product.ShoppingListItemViewModel
