/*
 * Assembles a ShoppingItemRepository from the sync manager's lazy holder, the
 * ShoppingImageManager, a DAO from the app database, the ShoppingListSync, the SystemClock2 clock
 * and the AppDatabase itself.
 */
package app.di;

import app.shopping.images.ShoppingImageManager;
import app.shoppinglist.actions.ShoppingItemOperations;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist3.ShoppingListSyncManager;
import app.clock.SystemClock2;
import app.shoppinglist.sync.ShoppingListSync;
import com.sydara.sydara.v2.db.AppDatabase;

public final class DatabaseRepositoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final DatabaseRepositoryProvider INSTANCE = new DatabaseRepositoryProvider();

    public DatabaseRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // The sync manager is passed unresolved, so it is built only when the repository first
        // asks for it, not during this factory call.
        kotlin.Lazy<ShoppingListSyncManager> shoppingListSyncManagerProvider = ServiceLocator.syncManagerProvider;
        ShoppingImageManager shoppingImageManager = (ShoppingImageManager) ServiceLocator.trackingStoreProvider.getValue();
        // The DAO comes from pageDao and is typed as ShoppingItemOperations; getDatabase is called
        // again below and that database is passed whole as the last argument.
        ShoppingItemOperations shoppingItemOperations = instance.getDatabase().pageDao();
        ShoppingListSync shoppingListSync = (ShoppingListSync) ServiceLocator.gpsProvider.getValue();
        // The clock comes from the shared analyticsProvider holder, so the repository reads time
        // through the same SystemClock2 instance as other users of that holder.
        SystemClock2 timeProvider = (SystemClock2) ServiceLocator.analyticsProvider.getValue();
        AppDatabase appDb = instance.getDatabase();
        return new ShoppingItemRepository(shoppingListSyncManagerProvider, shoppingImageManager, shoppingItemOperations, shoppingListSync, timeProvider, appDb);
    }
}
