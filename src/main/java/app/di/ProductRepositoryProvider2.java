/*
 * Wraps the ShareApi held by syncProvider in a new ShareApiClient on each invoke.
 */
package app.di;

import app.sharing.ShareApi;
import app.sharing.ShareApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductRepositoryProvider2 extends Lambda<ShareApiClient> implements Function0<ShareApiClient> {
    public static final ProductRepositoryProvider2 INSTANCE = new ProductRepositoryProvider2();

    public ProductRepositoryProvider2() {
        super(0);
    }

    @Override
    public ShareApiClient invoke() {
        // syncProvider must yield a ShareApi, the type ProductApiProvider creates, or the cast
        // throws.
        return new ShareApiClient(
                        (ShareApi)ServiceLocator.syncProvider.getValue());
    }
}
