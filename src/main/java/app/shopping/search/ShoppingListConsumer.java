package app.shopping.search;

import app.shoppinglist3.ShoppingList;

/**
 * Pushes each emitted shopping list into shoppingListSubject. That is the only source for
 * observeShoppingList shown here.
 */
public final class ShoppingListConsumer extends vk.i_2 implements uk.l_2 {

    public final SearchDataSource searchDataSource;

    @Override
    public Object g(final Object value) {
        final ShoppingList shoppingList = (ShoppingList) value;
        tf.b_2.h(shoppingList, "it");
        this.searchDataSource.shoppingListSubject.e(shoppingList);
        return kk.l_2.a;
    }

    public ShoppingListConsumer(final SearchDataSource searchDataSource) {
        super(1);
        this.searchDataSource = searchDataSource;
    }
}
