/*
 * Builds a ConfigurationRepository from the StorageFactory held by clientProvider, the shared
 * Moshi and the identityProvider value.
 */
package app.di;

import kotlin.Lazy;

import app.config2.ConfigurationRepository;
import auth.AuthRepository;
import storage.StorageFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SyncManagerProvider2 extends Lambda implements Function0 {
    public static final SyncManagerProvider2 instance = new SyncManagerProvider2();

    public SyncManagerProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Following argument order, clientProvider is forced first, Moshi is read next and
        // identityProvider is forced last; RepositoryProvider reads the same clientProvider.
        return new ConfigurationRepository((StorageFactory) ServiceLocator.clientProvider.getValue(), serviceLocator.getMoshi(), ServiceLocator.identityProvider.getValue());
    }
}
