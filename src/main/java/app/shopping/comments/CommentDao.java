package app.shopping.comments;

import com.sydara.sydara.v2.shoppinglist.comment.ShoppingItemComment;

import java.util.List;

public interface CommentDao {

    void insert(ShoppingItemComment comment);

    void deleteByListId(long listId);

    // Deletes the comments of the list and inserts the given ones in one transaction.
    void replaceAll(long listId, List<ShoppingItemComment> comments);

    /**
     * Matches by remoteId, not the local id; no matching row changes nothing.
     */
    void updateCrossedAndPosition(long remoteId, boolean crossed, int position);

    /** replaceAll under the name the comment-fetch task (app.tasks.BackgroundTask) calls it by. */
    default void replaceComments(long listId, List<ShoppingItemComment> comments) {
        replaceAll(listId, comments);
    }

    /** insert under the name the comment-post task (PostCommentTask) calls it by. */
    default void insertComment(ShoppingItemComment comment) {
        insert(comment);
    }

    /**
     * updateCrossedAndPosition under the name the comment-vote task (CommentVoteTask) calls it by:
     * the comment's remote id, its crossed state, its position.
     */
    default void updateComment(long remoteId, boolean crossed, int position) {
        updateCrossedAndPosition(remoteId, crossed, position);
    }

    /** deleteByListId under the name DeferredTask (deleting a list) calls it by: the list's remote id. */
    default void deleteByRemoteId(long remoteListId) {
        deleteByListId(remoteListId);
    }
}
