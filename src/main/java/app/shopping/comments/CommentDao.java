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
}
