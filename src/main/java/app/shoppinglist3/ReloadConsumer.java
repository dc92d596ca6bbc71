/*
 * RxJava consumer bound to one list id; on every emission it asks the sync manager to refresh that
 * list, whatever lists are emitted.
 */
package app.shoppinglist3;

import java.util.List;

public final class ReloadConsumer implements io.reactivex.functions.Consumer {
    public final ShoppingListSyncManager manager;
    public final long listId;

    public ReloadConsumer(ShoppingListSyncManager manager, long listId) {
        this.manager = manager;
        this.listId = listId;
    }

    @Override
    public final void accept(Object value) {
        ShoppingListSyncManager manager = this.manager;
        long listId = this.listId;
        // The emitted value is cast but never read, so only the fact that something was emitted
        // matters.
        List lists = (List) value;
        tf.b_2.h(manager, "this$0");
        manager.refreshList(listId);
    }
}
