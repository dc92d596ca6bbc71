/*
 * Creates a SearchDataSource from the ShoppingListSyncManager held by syncManagerProvider, the
 * feature flags and the request interceptor.
 */
package app.di;

import app.shopping.search.SearchDataSource;
import app.shoppinglist3.ShoppingListSyncManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CatalogSourceProvider extends Lambda<SearchDataSource> implements Function0<SearchDataSource> {
    public static final CatalogSourceProvider INSTANCE = new CatalogSourceProvider();

    public CatalogSourceProvider() {
        super(0);
    }

    @Override
    public SearchDataSource invoke() {
        // syncManagerProvider's value must be a ShoppingListSyncManager here. ClientConfigProvider
        // also reads it, there as an InitOnce.
        return new SearchDataSource(
                        (ShoppingListSyncManager)ServiceLocator.syncManagerProvider.getValue(),
                        ServiceLocator.INSTANCE.getFeatureFlags(),
                        ServiceLocator.INSTANCE.getRequestInterceptor());
    }
}
