/*
 * Builds a ShoppingCatalogInteractor from the application, feature flags, search index and the
 * value of syncConfigProvider.
 */
package app.di;

import kotlin.Lazy;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist.db.ShoppingCatalogInteractor;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class DownloadManagerProvider extends Lambda implements Function0 {
    public static final DownloadManagerProvider instance = new DownloadManagerProvider();

    public DownloadManagerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Reading syncConfigProvider runs its initializer if nothing has read it yet;
        // PlayerProvider reads the same Lazy, so both get one value.
        return new ShoppingCatalogInteractor(serviceLocator.getApplication(), ServiceLocator.syncConfigProvider.getValue(), serviceLocator.getFeatureFlags(), serviceLocator.getSearchIndex());
    }
}
