/*
 * Failure callback for adding a shopping list item: it copies the request captured at
 * construction, sets the copy's state to ERROR and posts the copy to the view model's itemState.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {

    public final ShoppingListAddRequest item;
    public final ShoppingListViewModel2 viewModel;

    public ItemErrorHandler(ShoppingListAddRequest item, ShoppingListViewModel2 viewModel) {
        super(1);
        this.item = item;
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Throwable it) {
        ShoppingListAddRequest localRequest = ShoppingListAddRequest.copy(
                this.item,
                ShoppingListAddRequest.RequestState.ERROR,
                null,0,null,null,null,null,
                0,null,null,null,
                0L,0L,null,false,
                32766);
        // postValue lets this run off the main thread; LiveData delivers the value on the main
        // thread, and if several values are posted before delivery, only the last one arrives.
        viewModel.itemState.postValue(localRequest);
        return Unit.INSTANCE;
    }
}
