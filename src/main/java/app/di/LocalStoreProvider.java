/*
 * Builds the app.update RemoteMessageStore for localStoreRepoProvider from the Application.
 * getApplication throws if ServiceLocator.application is unset when this Lazy is first read.
 */
package app.di;

import app.update.RemoteMessageStore;

import kotlin.jvm.internal.Lambda;

public final class LocalStoreProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final LocalStoreProvider INSTANCE = new LocalStoreProvider();

    @Override
    public Object invoke() {
        return new RemoteMessageStore(ServiceLocator.INSTANCE.getApplication());
    }

    public LocalStoreProvider() {
        super(0);
    }

}
