/*
 * Runs one of two item actions, picked by the type given at construction. Type 0 flips an item's
 * completed flag and syncs it, and any other value deletes the item. Both work through the sync
 * manager's item repository.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import db.ArrayExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class ItemActionTask implements Action {

    /**
     * Only 0 selects the toggle; every other value, negative ones included, selects delete.
     */
    public final int type;
    public final ShoppingListSyncManager syncManager;
    public final ShoppingItem item;

    public ItemActionTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingItem shoppingItem, int type) {
        this.type = type;
        this.syncManager = shoppingListSyncManager;
        this.item = shoppingItem;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
                ShoppingItem shoppingItem = this.item;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(shoppingItem, "$item");
                ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
                Objects.requireNonNull(shoppingItemRepository);
                // Checked before the local write, so a user without edit rights changes nothing.
                shoppingItem.getListInfo().getPermission().requireEdit();
                // Stores the inverse of the flag the item object holds, e.g. completed true is
                // stored as false; the object itself keeps the old value.
                shoppingItemRepository.itemDao.setItemCompleted(shoppingItem.getShoppingItemId(), !shoppingItem.getCompleted());
                ToggleItemCompletedTask callback = new ToggleItemCompletedTask(shoppingItemRepository, shoppingItem);
                // Syncs just this item, then ToggleItemCompletedTask runs as the follow-up step.
                shoppingItemRepository.syncThen(ArrayExtensionsKt.listOf(shoppingItem), true, callback);
                return;
            }
            default: {
                ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
                ShoppingItem shoppingItem = this.item;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(shoppingItem, "$item");
                // The single item is wrapped in a one-element list for the repository's batch
                // delete.
                shoppingListSyncManager.shoppingItemRepository.deleteItems(ArrayExtensionsKt.listOf(shoppingItem));
                return;
            }
        }
    }
}
