/*
 * Creates the Retrofit proxy for IdentityApi that identityApiProvider holds.
 */
package app.di;

import app.identity.IdentityApi;

import kotlin.jvm.internal.Lambda;

public final class IdentityApiProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final IdentityApiProvider INSTANCE = new IdentityApiProvider();

    @Override
    public Object invoke() {
        // Mask 4 makes createService$default take the client from defaultClientProvider, so the
        // null passed here is not what is used. The base URL ends in a slash, as createService
        // requires.
        return (IdentityApi) ServiceLocator.createService$default(
                ServiceLocator.INSTANCE,
                "https://identity.example/",
                IdentityApi.class,
                null,
                4
        );
    }

    public IdentityApiProvider() {
        super(0);
    }

}
