package app.di;

import app.account.AccountViewModel;
import app.api.ImageUploadApi;
import pricing.ImageUploadRepository;
import pricing.PricingRepository;

/**
 * Builds an ImageUploadRepository on each call to a().
 */
public final class SyncProvider2 extends vk.i_2 implements uk.a_2 {
    public static final SyncProvider2 INSTANCE = new SyncProvider2();

    public SyncProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // locationProvider must yield ImageUploadApi. Any other type throws ClassCastException on
        // this line.
        ImageUploadApi api = (ImageUploadApi) ((kk.h_2) ServiceLocator.locationProvider).getValue();
        PricingRepository pricingStore = (PricingRepository) ((kk.h_2) ServiceLocator.pricingProvider).getValue();
        AccountViewModel accountViewModel = instance.getSecureStore();
        return new ImageUploadRepository(api, pricingStore, accountViewModel);
    }
}
