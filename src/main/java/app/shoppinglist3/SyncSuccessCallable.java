/*
 * Callable shared through INSTANCE that returns SyncStatus.SYNCED_SUCCESSFULLY on every call and
 * has no other effect.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus;

import java.util.concurrent.Callable;

public final class SyncSuccessCallable implements Callable {
    public static final SyncSuccessCallable INSTANCE = new SyncSuccessCallable();

    @Override
    public final Object call() {
        ShoppingListSyncManager.Companion instance = ShoppingListSyncManager.Companion;
        return SyncStatus.SYNCED_SUCCESSFULLY;
    }
}
