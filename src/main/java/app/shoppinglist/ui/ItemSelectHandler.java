/*
 * Takes a shopping item and gives a ToggleItemExpandedAction for that item to the addDisposable
 * method of the fragment's list view model. It returns Unit without waiting for the action to run.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class ItemSelectHandler extends Lambda implements Function1 {
    public final ShoppingListFragment2 fragment;

    public ItemSelectHandler(ShoppingListFragment2 shoppingListFragment2) {
        super(1);
        this.fragment = shoppingListFragment2;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingItem shoppingItem = (ShoppingItem) p1;
        // A null item fails here with Kotlin's null-parameter exception, before the view model is
        // fetched.
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        ShoppingListFragment2 fragment = this.fragment;
        int unsetFlag = ShoppingListFragment2.UNSET_FLAG;
        ShoppingListViewModel2 viewModel = fragment.getShoppingListViewModel();
        // A null view model fails here with NullPointerException, so no action is scheduled.
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        // The action captures both the view model and the item; addDisposable receives the action
        // itself, not a subscription.
        viewModel.addDisposable(new ToggleItemExpandedAction(viewModel, shoppingItem));
        return Unit.INSTANCE;
    }
}
