/*
 * Deletes a shopping item by running a DeleteShoppingItemTask through the list fragment's view
 * model.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemDeleteLambda extends Lambda<Unit> implements Function1<ShoppingItem, Unit> {
    public final ShoppingListFragment2 fragment;

    public ShoppingItemDeleteLambda(ShoppingListFragment2 shoppingListFragment2) {
        super(1);
        this.fragment = shoppingListFragment2;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(ShoppingItem shoppingItem) {
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        ShoppingListViewModel2 viewModel = this.fragment.getViewModel();
        // The task is created with the same view model that executes it, and no confirmation step
        // happens here.
        viewModel.execute(new DeleteShoppingItemTask(viewModel, shoppingItem));
        return Unit.INSTANCE;
    }
}
