/*
 * After items are copied into a list, links each newly inserted local row to the server id of its
 * copy, and optionally archives the old rows. insertedIds, items and copiedItems are read side by
 * side. The i-th inserted id belongs to the i-th item, and that item's remote id finds its
 * CopiedShoppingItemInfo by oldId.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.api.CopiedShoppingItemInfo;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class ItemIdSyncTask implements Runnable {
    public final boolean archiveOldItems;
    public final ShoppingItemRepository repository;
    public final List oldItemIds;
    public final List items;
    public final List insertedIds;
    public final List copiedItems;

    public ItemIdSyncTask(boolean archiveOldItems, ShoppingItemRepository shoppingItemRepository, List oldItemIds, List items, List insertedIds, List copiedItems) {
        this.archiveOldItems = archiveOldItems;
        this.repository = shoppingItemRepository;
        this.oldItemIds = oldItemIds;
        this.items = items;
        this.insertedIds = insertedIds;
        this.copiedItems = copiedItems;
    }

    @Override
    public final void run() {
        boolean archive = this.archiveOldItems;
        ShoppingItemRepository shoppingItemRepository = this.repository;
        List oldIds = this.oldItemIds;
        List itemList = this.items;
        Iterable insertedIdList = this.insertedIds;
        List copiedInfos = this.copiedItems;
        tf.b_2.h(shoppingItemRepository, "this$0");
        tf.b_2.h(oldIds, "$oldItemIds");
        tf.b_2.h(itemList, "$items");
        tf.b_2.h(insertedIdList, "$insertedIds");
        // Archiving runs before the size check, so a length mismatch below still leaves the old
        // items archived.
        if (archive) {
            shoppingItemRepository.itemDao.archiveItems(oldIds);
        }
        // Throws IllegalArgumentException when items and copiedItems differ in length. insertedIds
        // is not compared, so more ids than items makes items.get fail.
        if (itemList.size() != copiedInfos.size()) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        // Copied item infos keyed by their original remote id
        int capacity = dd.v_2.p(kotlin.collections.CollectionsKt.collectionSizeOrDefault(copiedInfos, 10));
        LinkedHashMap infosById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator infoIterator = copiedInfos.iterator();
        while (infoIterator.hasNext()) {
            CopiedShoppingItemInfo info = (CopiedShoppingItemInfo) infoIterator.next();
            // A later info with the same oldId replaces an earlier one.
            infosById.put(info.oldId, info);
        }
        Iterator it = insertedIdList.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object insertedId = it.next();
            int nextIndex = index + 1;
            // index turns negative only after int overflow, and that branch always ends in a
            // throw.
            if (index < 0) {
                db.t4_2.E();
                throw null;
            }
            long longValue = ((Number) insertedId).longValue();
            ShoppingItem shoppingItem = (ShoppingItem) itemList.get(index);
            CopiedShoppingItemInfo info = (CopiedShoppingItemInfo) infosById.get(shoppingItem.getRemoteShoppingItemId());
            Long newId = info == null ? null : info.newId;
            // Items with no matching info, or with an info whose newId is null, are skipped and
            // their rows stay unchanged.
            if (newId != null) {
                long newIdValue = newId;
                // The last flag is always true when not archiving; when archiving it copies the
                // item's syncedWithRemote, so an unsynced item gives false.
                shoppingItemRepository.itemDao.updateItemCount(longValue, newIdValue, shoppingItem.getRemoteVersion(), !archive || shoppingItem.getSyncedWithRemote());
            }
            index = nextIndex;
        }
    }
}
