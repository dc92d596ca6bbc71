/*
 * Creates a new StorageFactory bound to ServiceLocator's application on each invoke. The factory
 * takes no other input.
 */
package app.di;

import storage.StorageFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigStoreProvider extends Lambda<StorageFactory> implements Function0<StorageFactory> {
    public static final ConfigStoreProvider INSTANCE = new ConfigStoreProvider();

    public ConfigStoreProvider() {
        // Arity 0, as Function0 requires.
        super(0);
    }

    @Override
    public StorageFactory invoke() {
        return new StorageFactory(ServiceLocator.INSTANCE.getApplication());
    }
}
