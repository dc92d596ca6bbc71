/*
 * Deferred action that hands an add request to the fragment's view model by queueing a
 * ProcessItemRequest through runAction, the same path ExpandItemClickListener uses for
 * FetchShoppingItems.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SubmitItemRequest extends Lambda implements Function0 {
    public final ShoppingListFragment fragment;

    public final ShoppingListAddRequest request;

    public SubmitItemRequest(ShoppingListFragment shoppingListFragment, ShoppingListAddRequest request) {
        super(0);
        this.fragment = shoppingListFragment;
        this.request = request;
    }

    @Override
    public Object invoke() {
        ShoppingListFragment shoppingListFragment = this.fragment;
        // The view model is looked up when this runs, so it reflects the fragment's state at that
        // moment rather than at construction.
        ShoppingItemsViewModel viewModel = shoppingListFragment.getViewModel();
        ShoppingListAddRequest request = this.request;
        viewModel.runAction(new ProcessItemRequest(viewModel, request));
        return Unit.INSTANCE;
    }
}
