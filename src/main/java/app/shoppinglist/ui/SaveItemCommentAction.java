/*
 * Saves a comment for a shopping item by running a ShoppingActionTask that carries the item and
 * the comment. The work goes through the view model's sync manager inside a Completable subscribed
 * on the io scheduler.
 */
package app.shoppinglist.ui;

import app.shoppinglist.actions.ShoppingActionTask;
import app.shoppinglist.actions.ShoppingListSyncManager;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class SaveItemCommentAction extends Lambda implements Function0 {
    /**
     * May be null; invoke replaces null with an empty string before use.
     */
    public final String comment;
    public final ShoppingItem item;
    public final ShoppingListViewModel2 viewModel;

    public SaveItemCommentAction(ShoppingListViewModel2 shoppingListViewModel2, ShoppingItem shoppingItem, String str) {
        super(0);
        this.viewModel = shoppingListViewModel2;
        this.item = shoppingItem;
        this.comment = str;
    }

    @Override
    public Object invoke() {
        ShoppingListSyncManager interactor = this.viewModel.interactor2;
        ShoppingItem shoppingItem = this.item;
        String str = this.comment;
        // Mapping null to an empty string means the task never receives null, and the comment
        // check below cannot fail on a missing comment.
        if (str == null) {
            str = "";
        }
        Objects.requireNonNull(interactor);
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        Intrinsics.checkNotNullParameter(str, "comment");
        // This is the item-and-string constructor; ReorderItemsAction uses the one that takes a
        // list and an ordering.
        ShoppingActionTask task = new ShoppingActionTask(interactor, shoppingItem, str);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
