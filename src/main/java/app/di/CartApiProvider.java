/*
 * Builds an AuthFlowCoordinator on each invoke from the AuthRepository held by identityProvider
 * and ServiceLocator's version checker.
 */
package app.di;

import auth.AuthRepository;
import auth.flow.AuthFlowCoordinator;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CartApiProvider extends Lambda<AuthFlowCoordinator> implements Function0<AuthFlowCoordinator> {
    public static final CartApiProvider INSTANCE = new CartApiProvider();

    public CartApiProvider() {
        super(0);
    }

    @Override
    public AuthFlowCoordinator invoke() {
        // identityProvider must resolve to an AuthRepository, or the cast fails with
        // ClassCastException.
        return new AuthFlowCoordinator(
                        (AuthRepository)ServiceLocator.identityProvider.getValue(),
                        ServiceLocator.INSTANCE.getVersionChecker());
    }
}
