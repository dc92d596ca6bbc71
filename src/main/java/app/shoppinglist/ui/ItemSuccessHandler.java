/*
 * Success callback for adding a shopping list item: it copies the request it is given, not one
 * captured at construction, sets the copy's state to SUCCESS and posts the copy to the view
 * model's itemState.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemSuccessHandler extends Lambda<Unit> implements Function1<ShoppingListAddRequest, Unit> {

    public final ShoppingListViewModel2 viewModel;

    public ItemSuccessHandler(ShoppingListViewModel2 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ShoppingListAddRequest item) {
        ShoppingListAddRequest localRequest = ShoppingListAddRequest.copy(
                item,
                ShoppingListAddRequest.RequestState.SUCCESS,
                null,0,null,null,null,null,
                0,null,null,null,
                0L,0L,null,false,
                32766);
        // Posting rather than setting allows a call from a background thread; observers receive
        // the value later on the main thread.
        this.viewModel.itemState.postValue(localRequest);
        return Unit.INSTANCE;
    }
}
