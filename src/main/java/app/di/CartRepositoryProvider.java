/*
 * Assembles a new AuthService on each invoke from five ServiceLocator dependencies: the settings,
 * the media store, an IdentityApi, an AuthApi and the AuthRepository.
 */
package app.di;

import app.api.AuthApi;
import app.identity.IdentityApi;
import auth.AuthRepository;
import auth.AuthService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartRepositoryProvider extends Lambda<AuthService> implements Function0<AuthService> {
    public static final CartRepositoryProvider INSTANCE = new CartRepositoryProvider();

    public CartRepositoryProvider() {
        super(0);
    }

    @Override
    public AuthService invoke() {
        // Argument order must match AuthService's constructor. sessionManagerProvider,
        // settingsStoreProvider and identityProvider are each cast, so a value of another type
        // throws ClassCastException.
        return new AuthService(
                        ServiceLocator.INSTANCE.getSettings(),
                        ServiceLocator.INSTANCE.getMediaStore(),
                        (IdentityApi)ServiceLocator.sessionManagerProvider.getValue(),
                        (AuthApi)ServiceLocator.settingsStoreProvider.getValue(),
                        (AuthRepository)ServiceLocator.identityProvider.getValue());
    }
}
