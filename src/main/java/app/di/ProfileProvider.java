package app.di;

import app.brochure.db.BrochureOverviewRepository;
import app.shoppinglist3.ShoppingListLocator;

/**
 * Builds ShoppingListLocator from the location provider and the BrochureOverviewRepository that
 * notifyProvider resolves to.
 */
public final class ProfileProvider extends vk.i_2 implements uk.a_2 {
    public static final ProfileProvider INSTANCE = new ProfileProvider();

    public ProfileProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new ShoppingListLocator(instance.getLocationProvider(),
                (BrochureOverviewRepository) ((kk.h_2) ServiceLocator.notifyProvider).getValue());
    }
}
