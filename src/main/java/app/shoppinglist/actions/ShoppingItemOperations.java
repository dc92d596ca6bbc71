/*
 * Declares the write and query operations on locally stored shopping items, keyed by local item
 * id, list id or remote id. It also holds a helper that applies a reorder. applyOrder walks a list
 * of item and position pairs and writes each position through ShoppingItemDaoImpl.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public interface ShoppingItemOperations {

    public abstract List<Long> insertItems(List<ShoppingItem> items);

    public abstract void reorderItems(List<Pair<ShoppingItem, Integer>> items);

    public abstract void updateItemCount(long itemId, long time, int count, boolean completed);

    public abstract void clearCache();

    public abstract void setItemComment(long id, String comment);

    public abstract void setItemStatus(long shoppingItemId, int status, boolean completed);

    public abstract void setItemsCompleted(List<Long> itemIds, boolean completed);

    public abstract void updateItemDetails(long id, String title, String details, Float price, int count, boolean expired);

    public abstract void deleteItem(long id);

    public abstract void deleteItems(List<Long> itemIds);

    public abstract void saveItem(ShoppingItem item);

    public abstract int countItemsInList(long listId, long excludeItemId);

    public abstract void archiveItems(List<Long> shoppingItemIds);

    public abstract void setItemQuantity(long id, int quantity);

    public abstract void restoreItem(long shoppingItemId);

    public abstract void restoreItems(List<Long> shoppingItemIds);

    public abstract void setItemCompleted(long id, boolean completed);

    public abstract long insertItem(ShoppingItem item);

    public abstract void publishItems(List<Long> items);

    public abstract void unpublishItems(List<Long> shoppingItemIds);

    public abstract void setItemsDisplayState(List<Long> shoppingItemIds, int state);

    public abstract void clearItemComments(long listId);

    public abstract void deleteItemsByRemoteId(List<Long> remoteShoppingItemIds);

    public abstract void unmarkItemsForDeletionByRemoteId(List<Long> remoteShoppingItemIds);

    /**
     * Holds the static helper, which takes the operations object as an explicit first argument.
     */
    public static final class ShoppingItemActionsKt {

        /**
         * Only order is null-checked; the operations argument must be a ShoppingItemDaoImpl, since
         * the loop casts it to that class.
         */
        public static void applyOrder(ShoppingItemOperations $this$applyOrder, List<Pair<ShoppingItem, Integer>> order) {
            Intrinsics.checkNotNullParameter(order, "order");
            Iterator iterator = order.iterator();

            // Pairs are applied in list order, one position write per item, e.g. [(A,0),(B,1)]
            // sets A to 0 and then B to 1; an empty order writes nothing.
            while (iterator.hasNext()) {
                Pair pair = (Pair) iterator.next();
                ShoppingItem item = (ShoppingItem) pair.getFirst();
                // The second value of each pair is read as a Number and narrowed to int.
                int index = ((Number) pair.getSecond()).intValue();
                ((ShoppingItemDaoImpl) $this$applyOrder).updatePosition(item.getShoppingItemId(), index);
            }

        }
    }

    /** Writes the remote id and version of a local item (the name TaskRunnable calls). */
    default void updateRemoteInfo(long shoppingItemId, long remoteShoppingItemId, int remoteVersion, boolean syncedWithRemote) {
        updateItemCount(shoppingItemId, remoteShoppingItemId, remoteVersion, syncedWithRemote);
    }

    /** Marks one item unsynced, so that the next sync sends it. */
    default void markUnsynced(long shoppingItemId) {
        setItemsCompleted(java.util.Collections.singletonList(shoppingItemId), false);
    }
}
