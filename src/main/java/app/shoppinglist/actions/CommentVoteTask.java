/*
 * Sends a changed checked flag and comment type for one shopping item's comment to the server,
 * then copies the change into the local comment store once the server accepts it. run gets the
 * comment repository from the sync manager and builds one request body. It then calls the owner or
 * the shared endpoint. A rejected call leaves local data unchanged.
 */
package app.shoppinglist.actions;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.api.CreateShoppingItemCommentBody;

import app.shopping.comments.CommentRepository;
import app.shoppinglist.sync.ShoppingItemCommentRepository;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.Objects;

public final class CommentVoteTask implements Action {

    public final ShoppingListSyncManager syncManager;
    public final long listRemoteId;
    public final long shoppingItemId;
    public final boolean checked;
    public final int commentType;
    public final boolean originalOwner;

    public CommentVoteTask(ShoppingListSyncManager shoppingListSyncManager, long listRemoteId, long shoppingItemId, boolean checked, int commentType, boolean originalOwner) {
        this.syncManager = shoppingListSyncManager;
        this.listRemoteId = listRemoteId;
        this.shoppingItemId = shoppingItemId;
        this.checked = checked;
        this.commentType = commentType;
        this.originalOwner = originalOwner;
    }

    @Override
    public final void run() {
        ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
        long listRemoteId = this.listRemoteId;
        long shoppingItemId = this.shoppingItemId;
        boolean checked = this.checked;
        int commentType = this.commentType;
        boolean originalOwner = this.originalOwner;
        // Throws before any request is built when no sync manager was given.
        Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
        CommentRepository commentRepository = shoppingListSyncManager.shoppingItemCommentRepository;
        ShoppingItemCommentRepository shoppingItemCommentRepository = commentRepository.apiClient;
        Objects.requireNonNull(shoppingItemCommentRepository);
        // The headline is empty and the text fields are "-", so only the item id, the comment type
        // and the checked flag carry this call's data.
        CreateShoppingItemCommentBody createShoppingItemCommentBody = new CreateShoppingItemCommentBody(3, "", shoppingItemId, "-", false, "-", "-", commentType, 12, 1, checked);
        // The list's original owner goes through updateComment and anyone else through
        // updateSharedComment. The response's isSuccessful alone decides whether the local copy is
        // touched.
        if (IoCalls.execute(originalOwner ? shoppingItemCommentRepository.api.updateComment(listRemoteId, createShoppingItemCommentBody) : shoppingItemCommentRepository.api.updateSharedComment(listRemoteId, createShoppingItemCommentBody)).isSuccessful()) {
            commentRepository.commentDao.updateComment(listRemoteId, checked, commentType);
        }
    }
}
