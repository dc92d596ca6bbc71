/*
 * Creates an AuthApi service for the identity host through ServiceLocator.createService.
 */
package app.di;

import app.api.AuthApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class IdentityApiProvider2 extends Lambda<AuthApi> implements Function0<AuthApi> {
    public static final IdentityApiProvider2 INSTANCE = new IdentityApiProvider2();

    public IdentityApiProvider2() {
        super(0);
    }

    @Override
    public AuthApi invoke() {
        // Unlike the createService$default callers, this passes an explicit OkHttpClient from
        // connectivityProvider. A value of another type fails the cast.
        return (AuthApi) ServiceLocator.INSTANCE.createService(
                "https://identity.shop-service.example/",
                AuthApi.class,
                (okhttp3.OkHttpClient) ServiceLocator.connectivityProvider.getValue());
    }
}
