/*
 * Builds, each time it is invoked, a move of one shopping item from a source list to a destination
 * list through the view model's sync manager. The constructor only stores the view model, both
 * lists, the item and keepOriginal. invoke wraps a MoveItemsTask over them in an RxJava
 * Completable that runs on the io scheduler, and returns whatever fk.a_2.f makes of that
 * Completable. Each call builds a new task.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.MoveItemsTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.Objects;

public final class CopyItemCoroutine extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final ShoppingListViewModel2 viewModel;

    public final ShoppingList source;

    public final ShoppingList destination;

    public final ShoppingItem item;

    public final boolean keepOriginal;

    public CopyItemCoroutine(ShoppingListViewModel2 shoppingListViewModel2, ShoppingList shoppingList, ShoppingList shoppingList2, ShoppingItem shoppingItem, boolean keepOriginal) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.source = shoppingList;
        this.destination = shoppingList2;
        this.item = shoppingItem;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public Object invoke() {
        // The sync manager is read when invoke runs, not when the lambda is built.
        ShoppingListSyncManager shoppingListSyncManager = this.viewModel.syncManager;
        ShoppingList shoppingList = this.source;
        ShoppingList shoppingList2 = this.destination;
        ShoppingItem shoppingItem = this.item;
        boolean keepOriginal = this.keepOriginal;
        // If the view model has no sync manager, this throws NullPointerException before any task
        // is built.
        Objects.requireNonNull(shoppingListSyncManager);
        tf.b_2.h(shoppingList, "source");
        tf.b_2.h(shoppingList2, "destination");
        tf.b_2.h(shoppingItem, "item");
        MoveItemsTask moveItemsTask = new MoveItemsTask(shoppingListSyncManager, shoppingList, shoppingList2, shoppingItem, keepOriginal);
        // CompletableFromAction runs moveItemsTask only once subscribed, and subscribeOn puts that
        // run on the io scheduler rather than the calling thread.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(moveItemsTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
