/*
 * Creates the ShoppingItemCommentApi client through the locator's createApi$default helper,
 * passing a base URL and the interface class.
 */
package app.di;

import app.shoppinglist.sync.ShoppingItemCommentApi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ApiServiceProvider2 extends Lambda implements Function0 {
    public static final ApiServiceProvider2 instance = new ApiServiceProvider2();

    public ApiServiceProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        // mask 4: the third argument takes its default value
        return (ShoppingItemCommentApi) ServiceLocator.createApi$default(ServiceLocator.INSTANCE, "https://api.shop-backend.example/api/", ShoppingItemCommentApi.class, null, 4);
    }
}
