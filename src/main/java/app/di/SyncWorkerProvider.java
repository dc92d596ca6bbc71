/*
 * Builds an AppUpdateBinder from the media store, price formatter and the AppUpdateManager held by
 * brochureCacheProvider.
 */
package app.di;

import kotlin.Lazy;

import app.update.AppUpdateManager;

import app.config2.AppUpdateBinder;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SyncWorkerProvider extends Lambda implements Function0 {
    public static final SyncWorkerProvider instance = new SyncWorkerProvider();

    public SyncWorkerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Only brochureCacheProvider is forced here; its initializer runs on first read, and the
        // cast fails with ClassCastException on another type.
        return new AppUpdateBinder(serviceLocator.getMediaStore(), serviceLocator.getPriceFormatter(), (AppUpdateManager) ServiceLocator.brochureCacheProvider.getValue());
    }
}
