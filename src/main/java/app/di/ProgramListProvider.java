/*
 * Wraps the ShoppingItemCommentApi held by wishlistProvider in a ShoppingItemCommentRepository.
 */
package app.di;

import kotlin.Lazy;

import app.shoppinglist.sync.ShoppingItemCommentApi;
import app.shoppinglist.sync.ShoppingItemCommentRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ProgramListProvider extends Lambda implements Function0 {
    public static final ProgramListProvider instance = new ProgramListProvider();

    public ProgramListProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        // Reading wishlistProvider runs its initializer only on first access; the cast throws
        // ClassCastException if it holds something other than the comment API.
        return new ShoppingItemCommentRepository((ShoppingItemCommentApi) ServiceLocator.wishlistProvider.getValue());
    }
}
