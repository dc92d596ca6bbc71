/*
 * Runs a ShoppingActionTask that carries a shopping list and an item ordering through the view
 * model's sync manager. The task is wrapped in a Completable subscribed on the io scheduler, so
 * the work leaves the calling thread.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.ShoppingActionTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;
import java.util.Objects;

public final class ReorderItemsAction extends Lambda implements Function0 {
    /**
     * Each pair holds an item and its integer; the list goes to the task exactly as the caller
     * built it.
     */
    public final List<Pair<ShoppingItem, Integer>> order;
    public final ShoppingList shoppingList;
    public final ShoppingListViewModel2 viewModel;

    public ReorderItemsAction(ShoppingListViewModel2 shoppingListViewModel2, ShoppingList shoppingList, List<Pair<ShoppingItem, Integer>> list) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.shoppingList = shoppingList;
        this.order = list;
    }

    @Override
    public Object invoke() {
        ShoppingListSyncManager interactor = this.viewModel.interactor2;
        ShoppingList shoppingList = this.shoppingList;
        List<Pair<ShoppingItem, Integer>> list = this.order;
        // The sync manager, the list and the order are all checked before the task is built; any
        // null stops the action with an exception.
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
        Intrinsics.checkNotNullParameter(list, "order");
        // SaveItemCommentAction builds ShoppingActionTask with an item and a string; this call
        // uses the constructor that takes a list and an ordering.
        ShoppingActionTask task = new ShoppingActionTask(interactor, shoppingList, list);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
