/*
 * Creates an AccessTokenInterceptor from identityProvider itself rather than its value, so
 * building the interceptor does not resolve the identity dependency.
 */
package app.di;

import app.api.AccessTokenInterceptor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OfferProvider extends Lambda<AccessTokenInterceptor> implements Function0<AccessTokenInterceptor> {
    public static final OfferProvider INSTANCE = new OfferProvider();

    public OfferProvider() {
        super(0);
    }

    @Override
    public AccessTokenInterceptor invoke() {
        return new AccessTokenInterceptor(ServiceLocator.identityProvider);
    }
}
