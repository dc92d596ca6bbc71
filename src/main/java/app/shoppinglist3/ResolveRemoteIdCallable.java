/*
 * Callable that finds the remote id for a shopping list and creates the remote list when there is
 * none yet. A list not marked local-only returns the id from its meta info directly. A local-only
 * list first looks up a stored remote id by its local id. If no usable id is found, it builds the
 * remote list from the captured items and their ids and returns what createRemoteList gives back.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class ResolveRemoteIdCallable implements Callable {
    public final ShoppingListMetaInfo info;
    public final ShoppingListSyncManager manager;
    public final List items;

    public ResolveRemoteIdCallable(ShoppingListMetaInfo info, ShoppingListSyncManager manager, List items) {
        this.info = info;
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final Object call() {
        ShoppingListMetaInfo info = this.info;
        ShoppingListSyncManager manager = this.manager;
        List items = this.items;
        tf.b_2.h(info, "$info");
        tf.b_2.h(manager, "this$0");
        tf.b_2.h(items, "$items");
        Number remoteId;
        if (!info.isLocalOnly()) {
            remoteId = info.getRemoteId();
        } else {
            remoteId = manager.listDao.getRemoteId(info.getId());
            // A stored id of 0 or less counts as absent; for example, 0 leads to creating the
            // remote list, while 42 is returned unchanged.
            if ((remoteId.longValue() > 0L ? 1 : 0) == 0) {
                remoteId = null;
            }
            if (remoteId == null) {
                // No remote copy yet: create one from the local items.
                long localOwnerId = info.getLocalOwnerId();
                // Presized to the item count; the ids keep the items' order.
                ArrayList<Long> itemIds = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator iterator = items.iterator();
                while (iterator.hasNext()) {
                    itemIds.add(Long.valueOf(((ShoppingItem) iterator.next()).getShoppingItemId()));
                }
                remoteId = manager.createRemoteList(localOwnerId, info, items, itemIds);
            }
        }
        return remoteId;
    }
}
