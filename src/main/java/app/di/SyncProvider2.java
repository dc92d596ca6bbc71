/*
 * Builds UserImagesRepository from the ImageUploadApi held in locationProvider, the
 * PricingRepository in pricingProvider and the AccountViewModel from getSecureStore. The pricing
 * store is a shared lazy object, and LocalStoreProvider4 shows how it is built from the
 * Application.
 */
package app.di;

import app.account.AccountViewModel;
import app.api.ImageUploadApi;
import images.UserImagesRepository;
import pricing.PricingRepository;

public final class SyncProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SyncProvider2 INSTANCE = new SyncProvider2();

    public SyncProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        ImageUploadApi api = (ImageUploadApi) ServiceLocator.locationProvider.getValue();
        PricingRepository pricingStore = (PricingRepository) ServiceLocator.pricingProvider.getValue();
        AccountViewModel accountViewModel = instance.getSecureStore();
        return new UserImagesRepository(api, pricingStore, accountViewModel);
    }
}
