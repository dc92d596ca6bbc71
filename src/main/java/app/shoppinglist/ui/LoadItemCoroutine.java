/*
 * Adds one item to a shopping list when invoked. invoke asks the view model's sync manager to add
 * the stored ShoppingListAddRequest and passes the result to fk.a_2.e, together with an
 * ItemErrorHandler that keeps both the request and the view model and an ItemSuccessHandler that
 * keeps only the view model.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

public final class LoadItemCoroutine extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final ShoppingListAddRequest request;

    public final ShoppingListViewModel2 viewModel;

    public LoadItemCoroutine(ShoppingListViewModel2 shoppingListViewModel2, ShoppingListAddRequest shoppingListAddRequest) {
        super(0);
        this.request = shoppingListAddRequest;
        this.viewModel = shoppingListViewModel2;
    }

    @Override
    public Object invoke() {
        ShoppingListAddRequest shoppingListAddRequest = this.request;
        ShoppingListViewModel2 shoppingListViewModel2 = this.viewModel;
        // addShoppingItem is called only when invoke runs, not at construction.
        return fk.a_2.e(shoppingListViewModel2.syncManager.addShoppingItem(shoppingListAddRequest), new ItemErrorHandler(shoppingListAddRequest, shoppingListViewModel2), new ItemSuccessHandler(shoppingListViewModel2));
    }
}
