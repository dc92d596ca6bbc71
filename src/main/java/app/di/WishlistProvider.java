/*
 * Wraps the MaintenanceRepository held by intentProvider in a new MaintenanceStore on each invoke.
 */
package app.di;

import app.maintenance.MaintenanceRepository;
import app.maintenance.MaintenanceStore;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class WishlistProvider extends Lambda<MaintenanceStore> implements Function0<MaintenanceStore> {
    public static final WishlistProvider INSTANCE = new WishlistProvider();

    public WishlistProvider() {
        super(0);
    }

    @Override
    public MaintenanceStore invoke() {
        // intentProvider must yield a MaintenanceRepository, the type WishlistRepositoryProvider
        // builds. Any other value fails the cast.
        return new MaintenanceStore(
                        (MaintenanceRepository)ServiceLocator.intentProvider.getValue());
    }
}
