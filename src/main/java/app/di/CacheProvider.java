package app.di;

import android.app.Application;
import app.shoppinglist.db.CatalogImageCache;

/**
 * Creates a CatalogImageCache on the Application context. Each call to a() returns a new one.
 */
public final class CacheProvider extends vk.i_2 implements uk.a_2 {
    public static final CacheProvider INSTANCE = new CacheProvider();

    public CacheProvider() {
        super(0);
    }

    @Override
    public Object a() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new CatalogImageCache(context);
    }
}
