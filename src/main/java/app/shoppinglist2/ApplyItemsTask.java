/*
 * Applies a freshly fetched and ordered chunk of items to an ItemListManager. ReloadTask runs it
 * inside the database's runInTransaction, so the store and per-item calls share one transaction.
 * The list travels in a Ref.ObjectRef whose element is read when the task runs.
 */
package app.shoppinglist2;

import app.items.OrderedItem;
import kotlin.jvm.internal.Ref;

import java.util.List;
import java.util.Objects;

public final class ApplyItemsTask implements Runnable {
    public final boolean notifyChanged;
    public final boolean reset;
    public final Ref.ObjectRef items;
    public final ItemListManager target;

    public ApplyItemsTask(boolean notifyChanged, ItemListManager target, Ref.ObjectRef items, boolean reset) {
        this.notifyChanged = notifyChanged;
        this.target = target;
        this.items = items;
        this.reset = reset;
    }

    @Override
    public final void run() {
        boolean notifyChanged = this.notifyChanged;
        ItemListManager target = this.target;
        Ref.ObjectRef items = this.items;
        boolean reset = this.reset;
        if (notifyChanged) {
            target.loadData();
        }
        // The whole chunk is stored before each item is notified, and onItemsChanged comes last,
        // after the flags are updated.
        target.storeItems((List) items.element);
        for (OrderedItem item : (Iterable<OrderedItem>) items.element) {
            target.notifyItem(item);
        }
        // When busy is not already TRUE, mask 2 picks the default for failed, so busy becomes true
        // and failed false.
        if (!Objects.equals(target.busy.getValue(), Boolean.TRUE)) {
            ItemListManager.setFlags$default(target, true, false, 2, null);
        }
        target.onItemsChanged((List) items.element, reset);
    }
}
