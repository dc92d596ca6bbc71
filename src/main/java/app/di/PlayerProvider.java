/*
 * Builds a BrochureEnvironment from the application, network monitor, cart store, locale helper,
 * the value of syncConfigProvider and the BrochureOpenTracker held by dbUpdaterProvider.
 */
package app.di;

import kotlin.Lazy;

import app.shoppinglist3.ShoppingListBuilder;
import app.brochure.loader.BrochureEnvironment;
import app.tracking.BrochureOpenTracker;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PlayerProvider extends Lambda implements Function0 {
    public static final PlayerProvider instance = new PlayerProvider();

    public PlayerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // Java evaluates the arguments left to right, so syncConfigProvider is forced before
        // dbUpdaterProvider; either initializer may run here on first use.
        return new BrochureEnvironment(serviceLocator.getApplication(), serviceLocator.getNetworkMonitor(), serviceLocator.getCartStore(), ServiceLocator.syncConfigProvider.getValue(), (BrochureOpenTracker) ServiceLocator.dbUpdaterProvider.getValue(), serviceLocator.getLocaleHelper());
    }
}
