/*
 * Builds an AlertRepository from the application, database and request interceptor, reading only
 * locator getters; each invoke returns a new repository, not a shared one.
 */
package app.di;

import alerts.AlertRepository;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ProfileStoreProvider extends Lambda implements Function0 {
    public static final ProfileStoreProvider instance = new ProfileStoreProvider();

    public ProfileStoreProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new AlertRepository(serviceLocator.getApplication(), serviceLocator.getDatabase(), serviceLocator.getRequestInterceptor());
    }
}
