/*
 * Success callback for an add to a shopping list. It records the list id the add resolved to as
 * the view model's lastItemId, and also as firstItemId (the default list) when the add was meant
 * to set the list and no existing list id was given. It then posts the resulting request to
 * addRequest.
 */
package app.product;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import tf.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShoppingItemResultHandler extends Lambda implements Function1 {
    public final boolean isFirstItem;
    public final long requestedShoppingListId;
    public final ShoppingListItemViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        ShoppingListAddRequest result = (ShoppingListAddRequest) obj;
        Intrinsics.h(result, "result");
        long newShoppingListId = result.resolvedShoppingListId;
        // A requested id of 0 or below means no list was chosen, so the id the add resolved
        // becomes the remembered default. Example: isFirstItem true, requested 0, resolved 42 sets
        // firstItemId to 42. With requested 7, firstItemId keeps the 7 that addItem already set.
        if (isFirstItem && requestedShoppingListId <= 0) {
            viewModel.firstItemId = newShoppingListId;
        }
        viewModel.lastItemId = newShoppingListId;
        viewModel.addRequest.postValue(result);
        return Unit.INSTANCE;
    }

    public ShoppingItemResultHandler(boolean isFirstItem, long requestedShoppingListId, ShoppingListItemViewModel viewModel) {
        super(1);
        this.isFirstItem = isFirstItem;
        this.requestedShoppingListId = requestedShoppingListId;
        this.viewModel = viewModel;
    }
}
