/*
 * Builds a CompanyViewModel on each invoke from seven ServiceLocator dependencies: the
 * application, the database, the request interceptor, Moshi, the FollowedCompanyRepository from
 * brochureRepoProvider, the image loader and the media store.
 */
package app.di;

import app.company3.CompanyViewModel;
import app.follow.FollowedCompanyRepository;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckoutProvider extends Lambda<CompanyViewModel> implements Function0<CompanyViewModel> {
    public static final CheckoutProvider INSTANCE = new CheckoutProvider();

    public CheckoutProvider() {
        super(0);
    }

    @Override
    public CompanyViewModel invoke() {
        // Only brochureRepoProvider is reached through a cast. The others come from typed getters,
        // so a type mismatch there fails at compile time, not at run time.
        return new CompanyViewModel(
                        ServiceLocator.INSTANCE.getApplication(),
                        ServiceLocator.INSTANCE.getDatabase(),
                        ServiceLocator.INSTANCE.getRequestInterceptor(),
                        ServiceLocator.INSTANCE.getMoshi(),
                        ((FollowedCompanyRepository)ServiceLocator.brochureRepoProvider.getValue()),
                        ServiceLocator.INSTANCE.getImageLoader(),
                        ServiceLocator.INSTANCE.getMediaStore());
    }
}
