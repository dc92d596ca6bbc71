/*
 * Wraps a quantity change as a no-argument function that forwards the item and the new quantity to
 * ShoppingListSync.updateQuantity and returns its result.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

public final class UpdateItemQuantityTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingItemRepository repository;
    public final ShoppingItem item;
    public final int quantity;

    public UpdateItemQuantityTask(ShoppingItemRepository shoppingItemRepository, ShoppingItem shoppingItem, int i) {
        super(0);
        this.repository = shoppingItemRepository;
        this.item = shoppingItem;
        this.quantity = i;
    }

    @Override
    public Object invoke() {
        // apiClient is read when the task is invoked, so the client the repository holds at that
        // moment is the one used.
        return this.repository.apiClient.updateQuantity(this.item, this.quantity);
    }
}
