/*
 * Builds CachedUserDetails from the request interceptor, the shared Moshi and the UserPrefs held
 * by brochureDaoProvider.
 */
package app.di;

import kotlin.Lazy;

import app.account.CachedUserDetails;
import app.update.UserPrefs;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class UserSessionProvider extends Lambda implements Function0 {
    public static final UserSessionProvider instance = new UserSessionProvider();

    public UserSessionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // brochureDaoProvider is forced between the two getter calls; its cast throws
        // ClassCastException if the provider holds another type.
        return new CachedUserDetails(serviceLocator.getRequestInterceptor(), (UserPrefs) ServiceLocator.brochureDaoProvider.getValue(), serviceLocator.getMoshi());
    }
}
