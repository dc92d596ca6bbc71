/*
 * Builds BrochureOverviewPreferences from the application, cart store, price formatter and the
 * FollowedCompanyRepository held by brochureRepoProvider.
 */
package app.di;

import app.brochure.db.BrochureOverviewPreferences;
import app.follow.FollowedCompanyRepository;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NotificationProvider extends Lambda implements Function0 {
    public static final NotificationProvider instance = new NotificationProvider();

    public NotificationProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // AppComponentProvider and ChannelRepositoryProvider read the same brochureRepoProvider
        // Lazy, so all three share one repository once it is initialized.
        return new BrochureOverviewPreferences(serviceLocator.getApplication(), serviceLocator.getCartStore(), (FollowedCompanyRepository) ServiceLocator.brochureRepoProvider.getValue(), serviceLocator.getPriceFormatter());
    }
}
