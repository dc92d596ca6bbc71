/*
 * Builds the category RemoteMessageStore that notificationRepositoryProvider holds (also read as
 * queue and remoteMessageStoreProvider). It wraps the app.update RemoteMessageStore from
 * localStoreRepoProvider together with the shared Moshi.
 */
package app.di;



import app.update.RemoteMessageStore;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class NotificationRepositoryProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final NotificationRepositoryProvider INSTANCE = new NotificationRepositoryProvider();

    @Override
    public Object invoke() {
        Object delegates = category.RemoteMessageStore.propertyDelegates; // static init
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        RemoteMessageStore localStore = (RemoteMessageStore) ServiceLocator.localStoreRepoProvider.getValue();
        Moshi moshi = serviceLocator.getMoshi();
        // Two classes share the simple name RemoteMessageStore. The imported app.update one is the
        // input, and the fully qualified category one is the result.
        return new category.RemoteMessageStore(localStore, moshi);
    }

    public NotificationRepositoryProvider() {
        super(0);
    }

}
