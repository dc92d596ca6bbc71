/*
 * Builds ShoppingListBrochureSources from the value of ServiceLocator.getLocationProvider and the
 * BrochureOverviewRepository held in notifyProvider; NetworkProvider shows how that repository
 * type is constructed.
 */
package app.di;

import app.brochure.db.BrochureOverviewRepository;
import app.shoppinglist3.ShoppingListBrochureSources;

public final class ProfileProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ProfileProvider INSTANCE = new ProfileProvider();

    public ProfileProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new ShoppingListBrochureSources(instance.getLocationProvider(),
                (BrochureOverviewRepository) ServiceLocator.notifyProvider.getValue());
    }
}
