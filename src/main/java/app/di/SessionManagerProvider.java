/*
 * Builds a ShoppingSearchUseCase from the application, the wishlist, the SearchDataSource held by
 * notificationStoreProvider and the search index.
 */
package app.di;

import app.shopping.search.SearchDataSource;
import app.shopping.search.ShoppingSearchUseCase;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SessionManagerProvider extends Lambda<ShoppingSearchUseCase> implements Function0<ShoppingSearchUseCase> {
    public static final SessionManagerProvider INSTANCE = new SessionManagerProvider();

    public SessionManagerProvider() {
        super(0);
    }

    @Override
    public ShoppingSearchUseCase invoke() {
        // notificationStoreProvider must yield a SearchDataSource, the type CatalogSourceProvider
        // builds. Any other value fails the cast.
        return new ShoppingSearchUseCase(
                        ServiceLocator.INSTANCE.getApplication(),
                        ServiceLocator.INSTANCE.getWishlist(),
                        (SearchDataSource)ServiceLocator.notificationStoreProvider.getValue(),
                        ServiceLocator.INSTANCE.getSearchIndex());
    }
}
