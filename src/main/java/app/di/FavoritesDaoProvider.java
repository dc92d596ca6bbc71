/*
 * Builds a LocationManager from the application, request interceptor and shared Moshi; every
 * invoke makes a new one, so any sharing depends on the caller keeping the result.
 */
package app.di;

import app.location.LocationManager;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FavoritesDaoProvider extends Lambda implements Function0 {
    public static final FavoritesDaoProvider instance = new FavoritesDaoProvider();

    public FavoritesDaoProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new LocationManager(serviceLocator.getApplication(), serviceLocator.getRequestInterceptor(), serviceLocator.getMoshi());
    }
}
