/*
 * Assembles the CompanyFollowManager that ServiceLocator's helperProvider Lazy holds;
 * getPushClient and getBrochureService return it. invoke pulls six dependencies from
 * ServiceLocator and passes them in constructor order. One of them is the
 * FollowedCompanyRepository that BrochureRepositoryProvider builds. The first read of each of
 * these Lazy values may run its own provider, so the first call can build a chain of objects.
 */
package app.di;

import com.sydara.sydara.v2.db.AppDatabase;

import app.follow.CompanyFollowManager;

import app.follow.FollowedCompanyRepository;

import app.api.UserApi;

import app.company3.CompanyViewModel;

import app.account.AccountViewModel;

import app.config.AppRemoteConfig;

import kotlin.Lazy;

import kotlin.jvm.internal.Lambda;

public final class BrochureServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final BrochureServiceProvider INSTANCE = new BrochureServiceProvider();

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AccountViewModel accountViewModel = serviceLocator.getSecureStore();
        UserApi userApi = serviceLocator.getRequestInterceptor();
        AppRemoteConfig appRemoteConfig = serviceLocator.getLocaleHelper();
        AppDatabase db = serviceLocator.getDatabase();
        tf.b_2.g(db, "appDb");
        // Reads the Lazy field directly; the cast matches the type BrochureRepositoryProvider
        // returns.
        FollowedCompanyRepository repository = (FollowedCompanyRepository) ServiceLocator.brochureRepoProvider.getValue();
        CompanyViewModel companyViewModel = serviceLocator.getSearchIndex();

        return new CompanyFollowManager(
                accountViewModel,
                userApi,
                appRemoteConfig,
                db,
                repository,
                companyViewModel
        );
    }

    public BrochureServiceProvider() {
        super(0);
    }

}
