/*
 * Creates a SessionCookieInterceptor from identityProvider itself, as OfferProvider does, so the
 * identity value is not resolved while the interceptor is built.
 */
package app.di;

import app.api.SessionCookieInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchProvider extends Lambda<SessionCookieInterceptor> implements Function0<SessionCookieInterceptor> {
    public static final SearchProvider INSTANCE = new SearchProvider();

    public SearchProvider() {
        super(0);
    }

    @Override
    public SessionCookieInterceptor invoke() {
        return new SessionCookieInterceptor(ServiceLocator.identityProvider);
    }
}
