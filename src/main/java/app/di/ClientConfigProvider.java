/*
 * Builds the StartupState in two steps. It first gathers sixteen InitOnce objects from
 * ServiceLocator into a list, then passes that list, together with seven other dependencies, to
 * the StartupState constructor. Every dependency is requested inside invoke, so a single call
 * reaches all of them at once.
 */
package app.di;

import java.util.Arrays;
import java.util.List;

import app.follow.FollowedCompanyRepository;
import app.location.LocationManager;
import app.shopping.images.ShoppingImageManager;
import app.update.AppConfig;
import app.update.InitOnce;
import app.search4.SearchSuggestionViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClientConfigProvider extends Lambda<StartupState> implements Function0<StartupState> {
    public static final ClientConfigProvider INSTANCE = new ClientConfigProvider();

    public ClientConfigProvider() {
        super(0);
    }

    @Override
    public StartupState invoke() {
        // Arrays.asList gives a fixed-size list that keeps this order. Each element must be an
        // InitOnce, so the casts to FollowedCompanyRepository, LocationManager,
        // SearchSuggestionViewModel and ShoppingImageManager compile only if those types implement
        // InitOnce.
        List<InitOnce> initializers =
                Arrays.asList(
                        ServiceLocator.INSTANCE.getImageLoader(),
                        ServiceLocator.INSTANCE.getCartStore(),
                        ServiceLocator.INSTANCE.getSearchIndex(),
                        ServiceLocator.INSTANCE.getLocationProvider(),
                        ((FollowedCompanyRepository)ServiceLocator.brochureRepoProvider.getValue()),
                        ServiceLocator.INSTANCE.getSecureStore(),
                        ServiceLocator.INSTANCE.getWeekRepository(),
                        ((LocationManager)ServiceLocator.logProvider.getValue()),
                        ((InitOnce)ServiceLocator.syncManagerProvider.getValue()),
                        ServiceLocator.INSTANCE.getFeatureFlags(),
                        ServiceLocator.INSTANCE.getPushClient(),
                        ((SearchSuggestionViewModel)ServiceLocator.catalogProvider.getValue()),
                        ((ShoppingImageManager)ServiceLocator.trackingStoreProvider.getValue()),
                        ServiceLocator.INSTANCE.getBrochureCache(),
                        ServiceLocator.INSTANCE.getPriceFormatter(),
                        ((InitOnce)ServiceLocator.identityProvider.getValue())
                );

        // getCartStore is called again here, so its result reaches StartupState both as its own
        // argument and inside the initializer list. geoProvider's value is passed without a cast.
        return new StartupState(
                        ServiceLocator.INSTANCE.getMediaStore(),
                        ServiceLocator.INSTANCE.getLocaleHelper(),
                        ServiceLocator.INSTANCE.getCartStore(),
                        (app.update.DynamicLinkInteractor)ServiceLocator.cacheStoreProvider.getValue(),
                        ServiceLocator.INSTANCE.getOfferRepository(),
                        ServiceLocator.geoProvider.getValue(),
                        ServiceLocator.INSTANCE.getSettings(),
                        initializers);
    }
}
