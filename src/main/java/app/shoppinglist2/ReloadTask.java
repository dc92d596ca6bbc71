/*
 * Background job that loads one chunk of items for an ItemListManager and hands it to
 * ApplyItemsTask inside a database transaction. If any exception is thrown during fetch, ordering
 * or apply, it sets busy and failed to TRUE instead of passing the exception on.
 */
package app.shoppinglist2;

import app.items.OrderedItem;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

public final class ReloadTask implements Runnable {
    public final OrderedItem after;
    public final Object token;
    public final int quantity;
    public final boolean notify;
    public final boolean reload;
    public final ItemListManager manager;

    public ReloadTask(ItemListManager manager, Object token, int quantity, boolean reload, boolean notify, OrderedItem after) {
        this.manager = manager;
        this.token = token;
        this.quantity = quantity;
        this.reload = reload;
        this.notify = notify;
        this.after = after;
    }

    @Override
    public final void run() {
        ItemListManager manager = this.manager;
        Object token = this.token;
        int quantity = this.quantity;
        boolean reload = this.reload;
        boolean notify = this.notify;
        OrderedItem after = this.after;
        manager.ensureReady();
        // If the token changed since the task was queued, the request is stale and the task does
        // nothing.
        if (Objects.equals(manager.getToken(), token)) {
            if (reload) {
                // Mask 3 defaults both flags, so a reload clears busy and failed before fetching.
                ItemListManager.setFlags$default(manager, false, false, 3, null);
            }
            try {
                // Fetching starts right after the anchor. With after at order 9 it asks for
                // quantity items from 10; with no anchor it starts at 0.
                List fetchItems = manager.fetchItems((after != null ? after.getOrder() : -1) + 1, quantity);
                if (fetchItems == null) {
                    // A null result is treated as an empty chunk.
                    fetchItems = kotlin.collections.CollectionsKt.emptyList();
                }
                Ref.ObjectRef items = new Ref.ObjectRef();
                items.element = manager.assignOrder(fetchItems, reload, after);
                items.element = manager.normalizeItems((List) items.element);
                manager.database.runInTransaction(new ApplyItemsTask(notify, manager, items, reload));
            } catch (Exception unused) {
                manager.busy.onNext(Boolean.TRUE);
                manager.failed.onNext(Boolean.TRUE);
            }
        }
    }
}
