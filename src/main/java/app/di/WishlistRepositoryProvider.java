/*
 * Creates a MaintenanceRepository over the DatabaseRef held by recordProvider, the same provider
 * LocalStoreProvider2 reads.
 */
package app.di;

import app.data.db.DatabaseRef;
import app.maintenance.MaintenanceRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishlistRepositoryProvider extends Lambda<MaintenanceRepository> implements Function0<MaintenanceRepository> {
    public static final WishlistRepositoryProvider INSTANCE = new WishlistRepositoryProvider();

    public WishlistRepositoryProvider() {
        super(0);
    }

    @Override
    public MaintenanceRepository invoke() {
        // A value of another type in recordProvider throws ClassCastException here.
        return new MaintenanceRepository(
                (DatabaseRef) ServiceLocator.recordProvider.getValue());
    }
}
