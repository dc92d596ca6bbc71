/*
 * Creates the IdentityApi client through ServiceLocator.createService, giving it the identity
 * service base URL and the interface class, then casts the result to IdentityApi.
 */
package app.di;

import app.identity.IdentityApi;

public final class IdentityApiProvider3 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final IdentityApiProvider3 INSTANCE = new IdentityApiProvider3();

    public IdentityApiProvider3() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (IdentityApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://identity.brochures.example/", IdentityApi.class, null, 4);
    }
}
