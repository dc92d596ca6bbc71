package handlers;

import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingListTask;
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

/**
 * Once the target list is known, adds the requested item to it (ShoppingListTask, off the main
 * thread) and gives successRequest back, pointed at that list.
 */
public final class AddRequestFunction implements io.reactivex.functions.Function<ShoppingListMetaInfo, io.reactivex.SingleSource<ShoppingListAddRequest>> {
    public final ShoppingListAddRequest request;
    public final ShoppingListSyncManager manager;
    public final ShoppingListAddRequest successRequest;

    public AddRequestFunction(ShoppingListAddRequest request, ShoppingListSyncManager manager, ShoppingListAddRequest successRequest) {
        this.request = request;
        this.manager = manager;
        this.successRequest = successRequest;
    }

    @Override
    public io.reactivex.SingleSource<ShoppingListAddRequest> apply(ShoppingListMetaInfo listInfo) {
        ShoppingListTask task = new ShoppingListTask(listInfo, this.request, this.manager, this.successRequest);
        return io.reactivex.Single.fromCallable(() -> (ShoppingListAddRequest) task.call())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }
}
