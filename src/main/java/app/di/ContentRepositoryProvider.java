/*
 * Builds a CatalogRepository from the application, the request interceptor, the product DAO and
 * three lazily held services: catalog prefs, the image manager and the clock.
 */
package app.di;

import kotlin.Lazy;

import app.shopping.images.ShoppingImageManager;
import app.shoppinglist.db.CatalogPrefs;
import app.shoppinglist.db.CatalogRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContentRepositoryProvider extends Lambda implements Function0 {
    public static final ContentRepositoryProvider instance = new ContentRepositoryProvider();

    public ContentRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Forces companyProvider, trackingStoreProvider and analyticsProvider, in that argument
        // order. productDao is fetched from the database on every call.
        return new CatalogRepository(serviceLocator.getApplication(), serviceLocator.getRequestInterceptor(), (CatalogPrefs) ServiceLocator.companyProvider.getValue(), (ShoppingImageManager) ServiceLocator.trackingStoreProvider.getValue(), serviceLocator.getDatabase().productDao(), (app.clock.SystemClock2) ServiceLocator.analyticsProvider.getValue());
    }
}
