/*
 * Builds a ShoppingImageManager from the CatalogImageCache held by catalogImageCacheProvider, the
 * ShoppingItemImageLoader held by cookieProvider, the product DAO and the database.
 */
package app.di;

import kotlin.Lazy;

import app.shopping.images.ShoppingImageManager;
import app.shopping.images.ShoppingItemImageLoader;
import app.shoppinglist.db.CatalogImageCache;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RecordingRepositoryProvider extends Lambda implements Function0 {
    public static final RecordingRepositoryProvider instance = new RecordingRepositoryProvider();

    public RecordingRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Both Lazy fields are forced first, in argument order; getDatabase() is then called
        // twice, once for productDao() and once for the database argument.
        return new ShoppingImageManager((CatalogImageCache) ServiceLocator.catalogImageCacheProvider.getValue(), (ShoppingItemImageLoader) ServiceLocator.cookieProvider.getValue(), serviceLocator.getDatabase().productDao(), serviceLocator.getDatabase());
    }
}
