/*
 * Runs a RemoveItemsTask for a shopping list and id through the view model's sync manager, passing
 * along two flags. The task is wrapped in a Completable subscribed on the io scheduler. The fields
 * only carry the constructor arguments until invoke passes them to the task.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.RemoveItemsTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SaveListAction extends Lambda implements Function0 {
    public final long listId;
    /**
     * Passed to RemoveItemsTask unchanged, as its last argument.
     */
    public final boolean notifyChanges;
    public final ShoppingList shoppingList;
    /**
     * Passed to RemoveItemsTask unchanged, just before notifyChanges.
     */
    public final boolean shouldSave;
    public final ShoppingListViewModel2 viewModel;

    public SaveListAction(ShoppingListViewModel2 shoppingListViewModel2, ShoppingList shoppingList, long listId, boolean shouldSave, boolean notifyChanges) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.shoppingList = shoppingList;
        this.listId = listId;
        this.shouldSave = shouldSave;
        this.notifyChanges = notifyChanges;
    }

    @Override
    public Object invoke() {
        ShoppingListSyncManager interactor = this.viewModel.interactor2;
        ShoppingList shoppingList = this.shoppingList;
        long listId = this.listId;
        boolean shouldSave = this.shouldSave;
        boolean notifyChanges = this.notifyChanges;
        // A null sync manager or a null list fails before the task is built, so nothing runs in
        // the background.
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(shoppingList, "list");
        // The argument order differs from this class's constructor: the id comes first, then the
        // list, the sync manager, shouldSave and notifyChanges.
        RemoveItemsTask task = new RemoveItemsTask(listId, shoppingList, interactor, shouldSave, notifyChanges);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
