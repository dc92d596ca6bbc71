/*
 * Posts a new comment on a shopping item to the server, and stores a local copy when the server
 * returns a positive comment id. run checks its inputs and picks the owner or the shared endpoint
 * from the list's ownership. It then reads the id out of the response body and builds the local
 * comment, with the current date and the list's local owner as author. A missing body, missing
 * data or an id of zero or less leaves local data untouched.
 */
package app.shoppinglist.actions;

import app.api.IoCalls;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.shoppinglist.api.CreateShoppingItemCommentBody;
import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;
import com.sydara.sydara.v2.user.UserRole;

import app.shoppinglist3.ShoppingList;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.sync.ShoppingItemCommentApi;
import app.shoppinglist.sync.ShoppingItemCommentRepository;

import dates.DateUtils2;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

import java.util.Date;
import java.util.Objects;

public final class PostCommentTask implements Action {

    public final ShoppingListSyncManager syncManager;
    public final ShoppingList shoppingList;
    public final String headline;
    public final long shoppingItemId;
    public final int commentType;

    public PostCommentTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingList shoppingList, String headline, long shoppingItemId, int commentType) {
        this.syncManager = shoppingListSyncManager;
        this.shoppingList = shoppingList;
        this.headline = headline;
        this.shoppingItemId = shoppingItemId;
        this.commentType = commentType;
    }

    @Override
    public final void run() {
        ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
        ShoppingList shoppingList = this.shoppingList;
        String headline = this.headline;
        long shoppingItemId = this.shoppingItemId;
        int commentType = this.commentType;
        Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
        Intrinsics.checkNotNullParameter(shoppingList, "$shoppingList");
        Intrinsics.checkNotNullParameter(headline, "$headline");
        CommentRepository commentRepository = shoppingListSyncManager.shoppingItemCommentRepository;
        Objects.requireNonNull(commentRepository);
        Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
        Intrinsics.checkNotNullParameter(headline, "headline");
        long remoteId = shoppingList.getRemoteId();
        ShoppingItemCommentRepository shoppingItemCommentRepository = commentRepository.apiClient;
        boolean isOriginalOwner = shoppingList.isOriginalOwner();
        Objects.requireNonNull(shoppingItemCommentRepository);
        Intrinsics.checkNotNullParameter(headline, "headline");
        // Both ids must be positive before any request is made; e.g. a shoppingItemId of 0 or a
        // remoteId of -1 throws IllegalArgumentException here.
        if (!(shoppingItemId > 0 && remoteId > 0)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        // The headline is the comment text, the other string fields are "-" and the checked flag
        // starts as false.
        CreateShoppingItemCommentBody createShoppingItemCommentBody = new CreateShoppingItemCommentBody(3, headline, shoppingItemId, "-", false, "-", "-", commentType, 12, 1, false);
        ShoppingItemCommentApi api = shoppingItemCommentRepository.api;
        // A null body gives a null responseId on the next line, so nothing is stored.
        DataResponse dataResponse = (DataResponse) IoCalls.execute(isOriginalOwner ? api.addShoppingListComment(remoteId, createShoppingItemCommentBody) : api.addSharedComment(remoteId, createShoppingItemCommentBody)).body();
        Long responseId = dataResponse != null ? (Long) dataResponse.getSuccessfulData() : null;
        // An id of 0 or less counts as no id, e.g. a returned 0 becomes null and skips the local
        // insert.
        Long commentId = responseId != null && responseId.longValue() > 0 ? responseId : null;
        if (commentId != null) {
            long longValue = commentId.longValue();
            ShoppingUserInfo localOwnerInfo = shoppingList.getLocalOwnerInfo();
            // Without stored owner info, a placeholder is built from the local owner id, with
            // empty strings, UNDEFINED permission and UNKNOWN role, so the local comment always
            // has an author object.
            if (localOwnerInfo == null) {
                localOwnerInfo = new ShoppingUserInfo(shoppingList.getLocalOwnerId(), 0L, false, "", "", "", "", "", ShoppingListPermission.UNDEFINED, "", UserRole.UNKNOWN, false, 0L);
            }
            // Uses the id from the server, the list's remote id and the current date, formatted by
            // DateUtils2, as the comment's time.
            ShoppingItemComment shoppingItemComment = new ShoppingItemComment(0L, longValue, remoteId, shoppingItemId, DateUtils2.formatDate$default(new Date(), null, null, 3), headline, commentType, localOwnerInfo, false, false, false, 1793, null);
            commentRepository.commentDao.insertComment(shoppingItemComment);
        }
    }
}
