/*
 * Creates AppPreferences from the application and the StorageFactory held by clientProvider.
 */
package app.di;

import storage.StorageFactory;
import app.prefs.AppPreferences;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrackingProvider extends Lambda<AppPreferences> implements Function0<AppPreferences> {
    public static final TrackingProvider INSTANCE = new TrackingProvider();

    public TrackingProvider() {
        super(0);
    }

    @Override
    public AppPreferences invoke() {
        // clientProvider must yield a StorageFactory, the type ConfigStoreProvider builds, or the
        // cast throws.
        return new AppPreferences(
                        ServiceLocator.INSTANCE.getApplication(),
                        (StorageFactory)ServiceLocator.clientProvider.getValue());
    }
}
