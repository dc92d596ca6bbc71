/*
 * Creates a BrochureOverviewRepository from the Application, the request interceptor and the
 * company-follow DAO taken from the ServiceLocator's database, returning a new repository on each
 * invoke.
 */
package app.di;

import app.brochure.db.BrochureOverviewRepository;

public final class NetworkProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final NetworkProvider INSTANCE = new NetworkProvider();

    public NetworkProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        return new BrochureOverviewRepository(instance.getApplication(), instance.getRequestInterceptor(),
                instance.getDatabase().companyFollowDao());
    }
}
