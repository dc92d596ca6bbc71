/*
 * Assembles a BrochureOverviewSource from locator getters and four lazily held services. Each Lazy
 * runs its initializer only on the first getValue, so later calls reuse the same tag repository,
 * rate-us prefs, followed-company repository and lookup.
 */
package app.di;

import app.brochure.db.BrochureOverviewSource;
import app.brochure.render.BrochureTagRepository;
import app.follow.FollowedCompanyRepository;
import app.rateus.RateUsPrefs;
import app.brochure.loader.BrochureLookup;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AppComponentProvider extends Lambda implements Function0 {
    public static final AppComponentProvider instance = new AppComponentProvider();

    public AppComponentProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Arguments are evaluated left to right, so cartProvider, uploadProvider,
        // brochureRepoProvider and hostProvider are forced in that order; each cast throws
        // ClassCastException if its provider yields another type.
        return new BrochureOverviewSource(serviceLocator.getApplication(), serviceLocator.getDatabase(), serviceLocator.getRequestInterceptor(), (BrochureTagRepository) ServiceLocator.cartProvider.getValue(), serviceLocator.getSearchIndex(), serviceLocator.getSettings(), serviceLocator.getMediaStore(), (RateUsPrefs) ServiceLocator.uploadProvider.getValue(), (FollowedCompanyRepository) ServiceLocator.brochureRepoProvider.getValue(), (BrochureLookup) ServiceLocator.hostProvider.getValue(), serviceLocator.getCartStore());
    }
}
