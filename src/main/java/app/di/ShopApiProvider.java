/*
 * Creates the UserApi client with ServiceLocator.createService, using the same base URL as the
 * ShoppingListApi in MainApiProvider but a different interface.
 */
package app.di;

import app.api.UserApi;

public final class ShopApiProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ShopApiProvider INSTANCE = new ShopApiProvider();

    public ShopApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (UserApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://api.brochures.example/api/", UserApi.class, null, 4);
    }
}
