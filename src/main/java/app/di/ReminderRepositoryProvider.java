/*
 * Builds a CommentRepository from the ShoppingItemCommentRepository held by stateProvider and the
 * news message DAO taken from the database.
 */
package app.di;

import kotlin.Lazy;

import app.shopping.comments.CommentRepository;
import app.shoppinglist.sync.ShoppingItemCommentRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ReminderRepositoryProvider extends Lambda implements Function0 {
    public static final ReminderRepositoryProvider instance = new ReminderRepositoryProvider();

    public ReminderRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // stateProvider is forced before the database is read, because Java evaluates the
        // arguments left to right.
        return new CommentRepository((ShoppingItemCommentRepository) ServiceLocator.stateProvider.getValue(), ServiceLocator.INSTANCE.getDatabase().newsMessageDao());
    }
}
