/*
 * Builds a ShoppingListBuilder from the Application, the sync manager resolved from
 * syncManagerProvider and eight more services read from ServiceLocator getters, all passed in
 * constructor order.
 */
package app.di;

import android.app.Application;
import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListSyncManager;

public final class CoreServicesProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CoreServicesProvider INSTANCE = new CoreServicesProvider();

    public CoreServicesProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        Application applicationContext = instance.getApplication();
        // No cast is needed because syncManagerProvider is typed to yield ShoppingListSyncManager;
        // getValue gives the holder's shared instance, building it on first access.
        ShoppingListSyncManager listSyncManager = ServiceLocator.syncManagerProvider.getValue();
        return new ShoppingListBuilder(applicationContext, listSyncManager, instance.getAuthRepository(), instance.getSecureStore(),
                instance.getUserProfile(), instance.getSearchIndex(), instance.getLocaleHelper(), instance.getCartStore(),
                instance.getSessionManager(), instance.getCrashReporter());
    }
}
