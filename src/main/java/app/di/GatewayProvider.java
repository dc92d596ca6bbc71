/*
 * Builds a BrochureProductLoader from the Application, the BrochureTagRepository in cartProvider,
 * the BrochureBitmapLoader in downloadProvider, the ShoppingImageManager in trackingStoreProvider,
 * the network monitor, the search index, the ShoppingListBuilder in syncConfigProvider and the
 * feature flags, all in constructor order.
 */
package app.di;

import app.brochure.render.BrochureBitmapLoader;
import app.brochure.render.BrochureProductLoader;
import app.brochure.render.BrochureTagRepository;
import app.shoppinglist3.ShoppingListBuilder;
import app.shopping.images.ShoppingImageManager;

public final class GatewayProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final GatewayProvider INSTANCE = new GatewayProvider();

    public GatewayProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new BrochureProductLoader(instance.getApplication(),
                (BrochureTagRepository) ServiceLocator.cartProvider.getValue(),
                (BrochureBitmapLoader) ServiceLocator.downloadProvider.getValue(),
                (ShoppingImageManager) ServiceLocator.trackingStoreProvider.getValue(),
                instance.getNetworkMonitor(), instance.getSearchIndex(),
                ServiceLocator.syncConfigProvider.getValue(),
                instance.getFeatureFlags());
    }
}
