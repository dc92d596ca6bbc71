/*
 * Sets an item's quantity: it checks edit rights, writes the quantity locally, then syncs the item
 * and runs UpdateItemQuantityTask afterwards with the same quantity.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class SetQuantityTask implements Action {

    public final ShoppingListSyncManager syncManager;
    public final ShoppingItem item;
    public final int quantity;

    public SetQuantityTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingItem shoppingItem, int quantity) {
        this.syncManager = shoppingListSyncManager;
        this.item = shoppingItem;
        this.quantity = quantity;
    }

    @Override
    public final void run() {
        ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
        ShoppingItem shoppingItem = this.item;
        int quantity = this.quantity;
        Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
        Intrinsics.checkNotNullParameter(shoppingItem, "$item");
        ShoppingItemRepository shoppingItemRepository = shoppingListSyncManager.shoppingItemRepository;
        Objects.requireNonNull(shoppingItemRepository);
        Intrinsics.checkNotNullParameter(shoppingItem, "item");
        // Runs first, so a user without edit rights causes no local write.
        shoppingItem.getListInfo().getPermission().requireEdit();
        // The local value is written before any sync begins.
        shoppingItemRepository.itemDao.setItemQuantity(shoppingItem.getShoppingItemId(), quantity);
        ShoppingItemRepository.syncItemThen$default(shoppingItemRepository, shoppingItem, false, new UpdateItemQuantityTask(shoppingItemRepository, shoppingItem, quantity), 2);
    }
}
