/*
 * Creates the ShoppingListApi client through ServiceLocator.createService, giving it the main API
 * base URL and the interface class, then casts the result to ShoppingListApi.
 */
package app.di;

import app.shoppinglist.sync.ShoppingListApi;

public final class MainApiProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MainApiProvider INSTANCE = new MainApiProvider();

    public MainApiProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return (ShoppingListApi) ServiceLocator.createService(ServiceLocator.INSTANCE, "https://api.brochures.example/api/", ShoppingListApi.class, null, 4);
    }
}
