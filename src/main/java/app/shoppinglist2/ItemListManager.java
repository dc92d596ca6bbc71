/*
 * Base for paged item lists that load chunks on one background thread and publish busy and failed
 * states. reload$default queues a ReloadTask on the single-thread executor. That task fetches a
 * chunk, orders it with assignOrder and applies it in a database transaction through
 * ApplyItemsTask. Subclasses supply fetching and storage. They may also override the hooks that
 * assignOrder calls in turn: asItems, applyPrevious, sortItems and prepareItems.
 */
package app.shoppinglist2;

import android.content.Context;

import app.api.UserApi;
import app.items.OrderedItem;
import app.update.InitOnce;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.v2.db.AppDatabase;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ItemListManager<T extends OrderedItem> extends InitOnce {
    public final Context context;
    public final AppDatabase database;
    public final UserApi api;
    public final io.reactivex.processors.BehaviorProcessor<Boolean> busy;
    public final io.reactivex.processors.BehaviorProcessor<Boolean> failed;
    public final RequestManager glide;
    /**
     * A single thread, so reload tasks run one at a time in the order they are queued.
     */
    public final ExecutorService executor;

    public ItemListManager(Context context, AppDatabase database, UserApi userApi) {
        this.context = context;
        this.database = database;
        this.api = userApi;
        this.busy = io.reactivex.processors.BehaviorProcessor.createDefault(Boolean.FALSE);
        io.reactivex.processors.BehaviorProcessor<Boolean> subject = io.reactivex.processors.BehaviorProcessor.create();
        // failed also starts as FALSE, like busy, so a new subscriber gets a value at once.
        subject.onNext(Boolean.FALSE);
        this.failed = subject;
        this.glide = Glide.with(context);
        this.executor = Executors.newSingleThreadExecutor();
    }

    /**
     * ReloadTask captures this value at queue time and does nothing if it differs at run time; the
     * default always returns Unit, so no task is skipped.
     */
    public Object getToken() {
        return Unit.INSTANCE;
    }

    public abstract List<T> fetchItems(int start, int quantity);

    public abstract void loadData();

    public void onItemsChanged(List<? extends T> items, boolean reset) {
    }

    public abstract void notifyItem(T item);

    public abstract void storeItems(List<? extends T> items);

    /**
     * Mask bits 1 and 2 default busy and failed to false. Example: mask 2 with busy true keeps
     * busy true and forces failed false, while mask 3 clears both.
     */
    public static void setFlags$default(ItemListManager manager, boolean busy, boolean failed, int mask, Object unused) {
        if ((mask & 1) != 0) {
            busy = false;
        }
        if ((mask & 2) != 0) {
            failed = false;
        }
        manager.busy.onNext(Boolean.valueOf(busy));
        manager.failed.onNext(Boolean.valueOf(failed));
    }

    public List<T> asItems(List<? extends T> items) {
        return (List<T>) (List) items;
    }

    public List<T> normalizeItems(List<? extends T> items) {
        return (List<T>) (List) items;
    }

    public T applyPrevious(T item, T previous) {
        return item;
    }

    public List<T> sortItems(List<? extends T> items, boolean isFirstChunk, T item) {
        return (List<T>) (List) items;
    }

    /**
     * Mask bits 2, 4 and 8 default reset, notifyChanged and item to false, false and null;
     * quantity is always used as given.
     */
    public static void reload$default(ItemListManager manager, int quantity, boolean reset, boolean notifyChanged, OrderedItem item, int mask, Object unused) {
        if ((mask & 2) != 0) {
            reset = false;
        }
        if ((mask & 4) != 0) {
            notifyChanged = false;
        }
        if ((mask & 8) != 0) {
            item = null;
        }
        Object token = manager.getToken();
        manager.executor.execute(new ReloadTask(manager, token, quantity, reset, notifyChanged, item));
    }

    public final List<T> assignOrder(List<? extends T> items, boolean isFirstChunk, T item) {
        List<T> source = asItems(items);
        // In the first pass each item goes through applyPrevious with its predecessor from the
        // unsorted input, so the links follow fetch order, not sort order.
        ArrayList<T> merged = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(source, 10));
        int index = 0;
        for (T current : source) {
            int next = index + 1;
            // Guards the counter against int overflow.
            if (index < 0) {
                db.t4_2.E();
                throw null;
            }
            // the first item is linked to the item the chunk follows
            T previous = index == 0 ? item : source.get(index - 1);
            merged.add(applyPrevious(current, previous));
            index = next;
        }
        List<T> sorted = sortItems(merged, isFirstChunk, item);
        int order = 0;
        for (T current : sorted) {
            int next = order + 1;
            if (order < 0) {
                db.t4_2.E();
                throw null;
            }
            int value = order;
            // Orders continue after the preceding item. With item at order 9, three sorted items
            // get 10, 11 and 12; without item they get 0, 1 and 2.
            if (item != null) {
                value = item.getOrder() + order + 1;
            }
            current.setOrder(value);
            order = next;
        }
        return prepareItems(sorted, isFirstChunk);
    }

    public List<T> prepareItems(List<? extends T> items, boolean isFirstChunk) {
        return (List<T>) (List) items;
    }
}
