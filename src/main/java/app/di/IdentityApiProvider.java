package app.di;

import app.identity.IdentityApi;

import app.util.i_2;

public final class IdentityApiProvider extends i_2 implements uk.a_2 {

    public static final IdentityApiProvider INSTANCE = new IdentityApiProvider();

    @Override
    public Object a() {
        // Mask 4 selects the default client. The base URL ends in '/' as createService requires;
        // otherwise the call throws.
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
