/*
 * Deletes a shopping list on the server and returns the success flag as a Boolean. Only after the
 * server reports success are the local comments of the list's items cleared. Lists the user
 * originally owns go through the shopping list API, others through the shared list API.
 */
package app.shoppinglist.actions;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.api.DeleteShoppingEntityBody;

import app.shoppinglist3.ShoppingList;

import app.shoppinglist.sync.ShoppingListSync;

import java.util.Objects;

public final class DeleteShoppingListTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingItemRepository repository;
    public final ShoppingList shoppingList;

    public DeleteShoppingListTask(ShoppingItemRepository shoppingItemRepository, ShoppingList shoppingList) {
        super(0);
        this.repository = shoppingItemRepository;
        this.shoppingList = shoppingList;
    }

    @Override
    public Object invoke() {
        boolean deleted;
        ShoppingListSync shoppingListSync = this.repository.apiClient;
        ShoppingList shoppingList = this.shoppingList;
        Objects.requireNonNull(shoppingListSync);
        tf.b_2.h(shoppingList, "list");
        // Only the list's remote id is filled; the other two ids are 0 and the item list is empty.
        DeleteShoppingEntityBody deleteShoppingEntityBody = new DeleteShoppingEntityBody(shoppingList.getRemoteId(), 0L, 0L, kotlin.collections.CollectionsKt.emptyList());
        if (shoppingList.isOriginalOwner()) {
            deleted = IoCalls.execute(shoppingListSync.getShoppingListApi().deleteList(deleteShoppingEntityBody)).isSuccessful();
        } else {
            deleted = IoCalls.execute(shoppingListSync.getSharedListApi().deleteList(deleteShoppingEntityBody)).isSuccessful();
        }
        // Clearing only on success leaves local comments in place when the remote delete does not
        // succeed.
        if (deleted) {
            this.repository.itemDao.clearItemComments(this.shoppingList.getListId());
        }
        return Boolean.valueOf(deleted);
    }
}
