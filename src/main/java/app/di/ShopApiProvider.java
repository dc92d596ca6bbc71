package app.di;

import app.api.UserApi;

/**
 * Creates UserApi on the main api host it shares with ShoppingListApi.
 */
public final class ShopApiProvider extends vk.i_2 implements uk.a_2 {
    public static final ShopApiProvider INSTANCE = new ShopApiProvider();

    public ShopApiProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return (UserApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://api.brochures.example/api/", UserApi.class, null, 4);
    }
}
