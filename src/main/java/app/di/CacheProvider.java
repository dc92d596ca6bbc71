/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new CatalogImageCache bound
 * to the Application obtained from ServiceLocator each time invoke runs.
 */
package app.di;

import android.app.Application;
import app.shoppinglist.db.CatalogImageCache;

public final class CacheProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CacheProvider INSTANCE = new CacheProvider();

    public CacheProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new CatalogImageCache(context);
    }
}
