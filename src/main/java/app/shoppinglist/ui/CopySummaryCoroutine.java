/*
 * Does for a whole list summary what CopyItemCoroutine does for one item. invoke passes the view
 * model's sync manager, the source and destination lists, the summary and keepOriginal to a
 * MoveItemsTask. It runs that task as an RxJava Completable on the io scheduler and returns what
 * fk.a_2.f makes of it. The constructor only stores its five arguments, so nothing moves until
 * invoke is called, and each call builds a new task.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.MoveItemsTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist3.ShoppingList;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import java.util.Objects;

public final class CopySummaryCoroutine extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {

    public final ShoppingListViewModel2 viewModel;

    public final ShoppingList source;

    public final ShoppingList destination;

    public final ShoppingListSummary summary;

    public final boolean keepOriginal;

    public CopySummaryCoroutine(ShoppingListViewModel2 shoppingListViewModel2, ShoppingList shoppingList, ShoppingList shoppingList2, ShoppingListSummary shoppingListSummary, boolean keepOriginal) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.source = shoppingList;
        this.destination = shoppingList2;
        this.summary = shoppingListSummary;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public Object invoke() {
        ShoppingListSyncManager shoppingListSyncManager = this.viewModel.syncManager;
        ShoppingList shoppingList = this.source;
        ShoppingList shoppingList2 = this.destination;
        ShoppingListSummary shoppingListSummary = this.summary;
        boolean keepOriginal = this.keepOriginal;
        // If the view model holds no sync manager, this throws NullPointerException and no task is
        // made.
        Objects.requireNonNull(shoppingListSyncManager);
        tf.b_2.h(shoppingList, "source");
        tf.b_2.h(shoppingList2, "destination");
        tf.b_2.h(shoppingListSummary, "summary");
        // The argument type selects the summary form of MoveItemsTask. The other arguments are
        // passed in the same order as in the item form.
        MoveItemsTask moveItemsTask = new MoveItemsTask(shoppingListSyncManager, shoppingList, shoppingList2, shoppingListSummary, keepOriginal);
        // The task runs only once the Completable is subscribed, and then on the io scheduler
        // rather than on the caller's thread.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(moveItemsTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
