/*
 * Runs an ItemActionTask for one shopping item through the view model's sync manager. The task is
 * wrapped in a Completable that is subscribed on RxJava's io scheduler, so the task body runs off
 * the calling thread.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.ItemActionTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class DeleteItemAction extends Lambda implements Function0 {
    public final ShoppingItem item;
    public final ShoppingListViewModel2 viewModel;

    public DeleteItemAction(ShoppingListViewModel2 shoppingListViewModel2, ShoppingItem shoppingItem) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.item = shoppingItem;
    }

    @Override
    public Object invoke() {
        ShoppingListSyncManager interactor = this.viewModel.interactor2;
        ShoppingItem shoppingItem = this.item;
        // A null sync manager fails here with NullPointerException, before any task is built.
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        // The trailing 0 is passed to ItemActionTask unchanged, together with the sync manager and
        // the item.
        ItemActionTask task = new ItemActionTask(interactor, shoppingItem, 0);
        // subscribeOn(io) moves the action onto an io worker thread once the Completable is
        // subscribed.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
