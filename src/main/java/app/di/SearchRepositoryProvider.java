/*
 * Builds an AccountViewModel from five locator getters and three lazily held values: the
 * RemoteMessageStore from remoteMessageStoreProvider, the identityProvider value and the
 * IdentityApi from apiProvider.
 */
package app.di;

import kotlin.Lazy;

import app.account.AccountViewModel;
import auth.AuthRepository;
import category.RemoteMessageStore;
import app.identity.IdentityApi;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SearchRepositoryProvider extends Lambda implements Function0 {
    public static final SearchRepositoryProvider instance = new SearchRepositoryProvider();

    public SearchRepositoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // These are forced in argument order; the identity value is passed without a cast, while
        // the other two casts throw ClassCastException on a type mismatch.
        return new AccountViewModel(serviceLocator.getApplication(), serviceLocator.getRequestInterceptor(), serviceLocator.getImageLoader(), serviceLocator.getSearchIndex(), serviceLocator.getAlertRepository(), (RemoteMessageStore) ServiceLocator.remoteMessageStoreProvider.getValue(), ServiceLocator.identityProvider.getValue(), (IdentityApi) ServiceLocator.apiProvider.getValue());
    }
}
