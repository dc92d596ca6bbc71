/*
 * Saves a new comment on an item by resending the item through ShoppingListSync.addItem with its
 * current completed flag, and returns whatever addItem returns. ToggleItemCompletedTask uses the
 * same call but changes the flag instead of the comment.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist.sync.ShoppingListSync;

import java.util.Objects;

public final class SetItemCommentTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingItemRepository repository;
    public final ShoppingItem item;
    public final String comment;

    public SetItemCommentTask(ShoppingItemRepository shoppingItemRepository, ShoppingItem shoppingItem, String str) {
        super(0);
        this.repository = shoppingItemRepository;
        this.item = shoppingItem;
        this.comment = str;
    }

    @Override
    public Object invoke() {
        ShoppingListSync shoppingListSync = this.repository.apiClient;
        ShoppingItem shoppingItem = this.item;
        String comment = this.comment;
        Objects.requireNonNull(shoppingListSync);
        tf.b_2.h(shoppingItem, "item");
        tf.b_2.h(comment, "comment");
        // getCompleted is read when the task runs, not when it was built.
        return shoppingListSync.addItem(shoppingItem, shoppingItem.getCompleted(), comment);
    }
}
