/*
 * Pushes each shopping list it receives into shoppingListSubject, so observeShoppingList
 * subscribers see it and later subscribers get the latest one replayed.
 */
package app.shopping.search;

import app.shoppinglist3.ShoppingList;

public final class ShoppingListConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final SearchDataSource searchDataSource;

    @Override
    public Object invoke(final Object value) {
        final ShoppingList shoppingList = (ShoppingList) value;
        tf.b_2.h(shoppingList, "it");
        this.searchDataSource.shoppingListSubject.onNext(shoppingList);
        return kotlin.Unit.INSTANCE;
    }

    public ShoppingListConsumer(final SearchDataSource searchDataSource) {
        // Arity 1, for the single list argument of invoke.
        super(1);
        this.searchDataSource = searchDataSource;
    }
}
