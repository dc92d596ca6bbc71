/*
 * Creates a ShareApi service for the main API host through createService$default. It passes null
 * where IdentityApiProvider2 passes an explicit OkHttpClient.
 */
package app.di;

import app.sharing.ShareApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductApiProvider extends Lambda<ShareApi> implements Function0<ShareApi> {
    public static final ProductApiProvider INSTANCE = new ProductApiProvider();

    public ProductApiProvider() {
        super(0);
    }

    @Override
    public ShareApi invoke() {
        return (ShareApi) ServiceLocator.createService$default(ServiceLocator.INSTANCE, "https://api.shop-service.example/api/", ShareApi.class, null, 4);
    }
}
