package app.di;

import app.brochure.render.BrochureBitmapLoader;
import app.brochure.render.BrochureProductLoader;
import app.brochure.render.BrochureTagRepository;
import app.shoppinglist3.ShoppingListBuilder;
import app.shopping.images.ShoppingImageManager;

/**
 * Builds BrochureProductLoader from eight dependencies. Arguments evaluate left to right, so the
 * getValue() calls run in the order listed. Each cast throws ClassCastException if its field
 * yields another type.
 */
public final class GatewayProvider extends vk.i_2 implements uk.a_2 {
    public static final GatewayProvider INSTANCE = new GatewayProvider();

    public GatewayProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new BrochureProductLoader(instance.getApplication(),
                (BrochureTagRepository) ((kk.h_2) ServiceLocator.cartProvider).getValue(),
                (BrochureBitmapLoader) ((kk.h_2) ServiceLocator.downloadProvider).getValue(),
                (ShoppingImageManager) ((kk.h_2) ServiceLocator.trackingStoreProvider).getValue(),
                instance.getNetworkMonitor(), instance.getSearchIndex(),
                (ShoppingListBuilder) ((kk.h_2) ServiceLocator.syncConfigProvider).getValue(),
                instance.getFeatureFlags());
    }
}
