/*
 * Flips an item's completed flag on the server by resending the item through
 * ShoppingListSync.addItem with the opposite flag and its existing shared comment.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist.sync.ShoppingListSync;

import java.util.Objects;

public final class ToggleItemCompletedTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingItemRepository repository;
    public final ShoppingItem item;

    public ToggleItemCompletedTask(ShoppingItemRepository shoppingItemRepository, ShoppingItem shoppingItem) {
        super(0);
        this.repository = shoppingItemRepository;
        this.item = shoppingItem;
    }

    @Override
    public Object invoke() {
        ShoppingListSync shoppingListSync = this.repository.apiClient;
        ShoppingItem shoppingItem = this.item;
        Objects.requireNonNull(shoppingListSync);
        tf.b_2.h(shoppingItem, "item");
        // The flag is read from the item when the task runs: a completed item is sent as not
        // completed, and the reverse.
        boolean completed = !shoppingItem.getCompleted();
        String sharedComment = shoppingItem.getSharedComment();
        if (sharedComment == null) {
            // A null shared comment is sent as an empty string.
            sharedComment = "";
        }
        return shoppingListSync.addItem(shoppingItem, completed, sharedComment);
    }
}
