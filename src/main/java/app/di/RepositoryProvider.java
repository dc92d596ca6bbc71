/*
 * Creates AuthPrefs over the StorageFactory held by clientProvider, which SyncManagerProvider2
 * also reads, so both use one storage factory once it is initialized.
 */
package app.di;

import kotlin.Lazy;

import auth.AuthPrefs;
import storage.StorageFactory;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class RepositoryProvider extends Lambda implements Function0 {
    public static final RepositoryProvider instance = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        AuthPrefs.Companion companion = AuthPrefs.Companion;
        return new AuthPrefs((StorageFactory) ServiceLocator.clientProvider.getValue());
    }
}
