/*
 * Assembles a SharingInteractor from the database updater, the ShoppingListSyncManager, the search
 * index, the ShoppingUserSyncer, the secure store and the cacheStoreProvider holder.
 */
package app.di;

import app.sharing.SharingInteractor;
import app.shoppinglist.users.ShoppingUserSyncer;
import app.shoppinglist3.ShoppingListSyncManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderProvider extends Lambda<SharingInteractor> implements Function0<SharingInteractor> {
    public static final OrderProvider INSTANCE = new OrderProvider();

    public OrderProvider() {
        super(0);
    }

    @Override
    public SharingInteractor invoke() {
        // syncManagerProvider and eventProvider are cast to concrete types and fail with
        // ClassCastException on a mismatch. cacheStoreProvider is passed unresolved, as in
        // ListingProvider.
        return new SharingInteractor(
                        ServiceLocator.INSTANCE.getDatabaseUpdater(),
                        (ShoppingListSyncManager)ServiceLocator.syncManagerProvider.getValue(),
                        ServiceLocator.INSTANCE.getSearchIndex(),
                        (ShoppingUserSyncer)ServiceLocator.eventProvider.getValue(),
                        ServiceLocator.INSTANCE.getSecureStore(),
                        ServiceLocator.cacheStoreProvider);
    }
}
