package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.List;

import kotlin.Pair;

/**
 * The Room DAO of the ShoppingItem table, under the names that ShoppingItemDaoImpl implements.
 * AppDatabase and the repositories reach it as {@link ShoppingItemOperations}; the default
 * methods below give each of those names to the DAO method that does the same write.
 */
public interface ShoppingItemDao extends ShoppingItemOperations {

    long insertItem(ShoppingItem item);

    List<Long> insertItems(List<ShoppingItem> items);

    void saveItem(ShoppingItem item);

    void updateItemDetails(long shoppingItemId, String title, String info, Float price, int quantity, boolean userPrice);

    void updateItemSharedComment(long shoppingItemId, String sharedComment);

    void updateRemoteVersion(long remoteShoppingItemId, int remoteVersion, boolean syncedWithRemote);

    void updateItemQuantity(long shoppingItemId, int quantity);

    void deleteItem(long shoppingItemId);

    void markListItemsForDeletion(long shoppingListId);

    /** Deletes every item row of the list. */
    void deleteOldComments(long shoppingListId);

    void clearCache();

    void updateItemCount(long shoppingItemId, long remoteShoppingItemId, int remoteVersion, boolean syncedWithRemote);

    void updateItemStatus(long shoppingItemId, boolean completed);

    void updateItemPosition(long shoppingItemId, int position);

    void updateItemPositions(List<Pair<ShoppingItem, Integer>> itemsWithPositions);

    void setItemsSyncedWithRemote(List<Long> shoppingItemIds, boolean syncedWithRemote);

    void unmarkItemsForDeletionByRemoteId(List<Long> remoteShoppingItemIds);

    void deleteItems(List<Long> shoppingItemIds);

    void incrementRemoteVersion(List<Long> shoppingItemIds);

    void deleteItemsByRemoteId(List<Long> remoteShoppingItemIds);

    void markItemsForDeletion(List<Long> shoppingItemIds);

    void updateItemsDisplayState(List<Long> shoppingItemIds, int displayStateOrdinal);

    /** The highest position among the list's items of the publisher, 0 when it has none. */
    int getMaxPosition(long shoppingListId, long publisherId);

    // ShoppingItemOperations' names.

    @Override
    default void reorderItems(List<Pair<ShoppingItem, Integer>> items) {
        updateItemPositions(items);
    }

    @Override
    default void setItemComment(long id, String comment) {
        updateItemSharedComment(id, comment);
    }

    /** Checks or unchecks the item and moves it to the given position. */
    @Override
    default void setItemStatus(long shoppingItemId, int status, boolean completed) {
        updateItemStatus(shoppingItemId, completed);
        updateItemPosition(shoppingItemId, status);
    }

    /** Sets the synced flag of the items (false: they wait for the next sync). */
    @Override
    default void setItemsCompleted(List<Long> itemIds, boolean completed) {
        setItemsSyncedWithRemote(itemIds, completed);
    }

    @Override
    default int countItemsInList(long listId, long excludeItemId) {
        return getMaxPosition(listId, excludeItemId);
    }

    /** Removes items whose delete (or move) the server has confirmed. */
    @Override
    default void archiveItems(List<Long> shoppingItemIds) {
        deleteItems(shoppingItemIds);
    }

    @Override
    default void setItemQuantity(long id, int quantity) {
        updateItemQuantity(id, quantity);
    }

    /** Marks every item of the list (by local list id) for deletion. */
    @Override
    default void restoreItem(long shoppingListId) {
        markListItemsForDeletion(shoppingListId);
    }

    /** Raises the remote version of the items after the server took their change. */
    @Override
    default void restoreItems(List<Long> shoppingItemIds) {
        incrementRemoteVersion(shoppingItemIds);
    }

    @Override
    default void setItemCompleted(long id, boolean completed) {
        updateItemStatus(id, completed);
    }

    /** Marks the items unsynced, so that the next sync sends them. */
    @Override
    default void publishItems(List<Long> items) {
        setItemsSyncedWithRemote(items, false);
    }

    /** Hides the items locally: marked for deletion and unsynced, until the server confirms. */
    @Override
    default void unpublishItems(List<Long> shoppingItemIds) {
        markItemsForDeletion(shoppingItemIds);
    }

    @Override
    default void setItemsDisplayState(List<Long> shoppingItemIds, int state) {
        updateItemsDisplayState(shoppingItemIds, state);
    }

    /** Deletes the item rows of a list (by local list id). */
    @Override
    default void clearItemComments(long listId) {
        deleteOldComments(listId);
    }

    /** Kotlin's DefaultImpls of the interface's non-abstract members, as the Impl calls them. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        /** Writes each pair's second value as the position of its item, in list order. */
        public static void updateItemPositions(ShoppingItemDao dao, List<Pair<ShoppingItem, Integer>> itemsWithPositions) {
            for (Pair<ShoppingItem, Integer> pair : itemsWithPositions) {
                dao.updateItemPosition(pair.getFirst().getShoppingItemId(), pair.getSecond());
            }
        }
    }
}
