/*
 * Fetches a shopping list's comments through ShoppingItemCommentApi: the owner endpoint when the
 * list's user is its original owner, otherwise the shared endpoint. The call is synchronous, so it
 * blocks the calling thread, and the result is never null.
 */
package app.shoppinglist.sync;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.List;

import kotlin.collections.EmptyList;
import tf.Intrinsics;
import app.shoppinglist3.ShoppingList;

public final class ShoppingItemCommentRepository {
    public final ShoppingItemCommentApi api;

    public ShoppingItemCommentRepository(ShoppingItemCommentApi api) {
        Intrinsics.h(api, "api");
        this.api = api;
    }

    public final List<ShoppingItemComment> getComments(ShoppingList forShoppingList) throws java.io.IOException {
        // execute() blocks until the response arrives and throws IOException when the request
        // fails.
        DataResponse<List<ShoppingItemComment>> execute = (forShoppingList.isOriginalOwner()
            ? api.getShoppingListComments(forShoppingList.getRemoteId())
            : api.getSharedShoppingListComments(forShoppingList.getRemoteId())).execute().body();
        List<ShoppingItemComment> list = execute == null ? null : execute.getData();
        // A null body, as for a non-2xx response, or null data gives an empty list instead of
        // null.
        if (list == null) {
            list = EmptyList.INSTANCE;
        }
        return list;
    }

    /** getComments under the name the comment-fetch task (app.tasks.BackgroundTask) calls it by. */
    public final List<ShoppingItemComment> fetchComments(ShoppingList forShoppingList) throws java.io.IOException {
        return getComments(forShoppingList);
    }
}
