/*
 * Runs a StopSharingTask for a shopping list and an id through the view model's sharing
 * interactor. The task is wrapped in a DeferredAction and a Completable subscribed on the io
 * scheduler. An EventTriggerAction for the same view model is also handed over; when that action
 * is invoked, it posts to refreshEvent.
 */
package app.shoppinglist.ui;

import app.chat.DeferredAction;
import app.sharing.SharingInteractor;
import app.sharing.StopSharingTask;
import app.shoppinglist3.ShoppingList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class DeleteListAction extends Lambda implements Function0 {
    /**
     * The view model's deleteShoppingListUser passes the id of the user to stop sharing with;
     * StopSharingTask receives it as its third argument.
     */
    public final long listId;
    public final ShoppingList shoppingList;
    public final ShoppingListViewModel viewModel;

    public DeleteListAction(ShoppingListViewModel shoppingListViewModel, ShoppingList shoppingList, long listId) {
        super(0);
        this.viewModel = shoppingListViewModel;
        this.shoppingList = shoppingList;
        this.listId = listId;
    }

    @Override
    public Object invoke() {
        SharingInteractor interactor = this.viewModel.repository;
        ShoppingList shoppingList = this.shoppingList;
        long listId = this.listId;
        // A null interactor or a null list fails before the task is built, so no background work
        // is started.
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
        StopSharingTask stopSharingTask = new StopSharingTask(interactor, shoppingList, listId);
        DeferredAction backgroundTask = new DeferredAction(stopSharingTask);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(backgroundTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new EventTriggerAction(this.viewModel), 1);
    }
}
