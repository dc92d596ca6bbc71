/*
 * Builds the ShoppingListOverviewInteractor that dispatcherProvider holds, returned by
 * getDispatcherProvider and getSyncService. It combines the NameInteractor from weekRepoProvider,
 * the ShoppingListSyncManager built by SyncManagerProvider and the AccountViewModel. It also takes
 * the ShoppingListBuilder, the CompanyFollowManager built by BrochureServiceProvider and the
 * CompanyViewModel.
 */
package app.di;

import app.shoppinglist.ShoppingListOverviewInteractor;

import kotlin.Lazy;

import app.shoppinglist3.ShoppingListBuilder;

import app.shoppinglist3.ShoppingListSyncManager;

import kotlin.jvm.internal.Lambda;

public final class SyncServiceProvider extends Lambda implements kotlin.jvm.functions.Function0 {

    public static final SyncServiceProvider INSTANCE = new SyncServiceProvider();

    @Override
    public Object invoke() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return new ShoppingListOverviewInteractor(
                (app.naming.NameInteractor) ServiceLocator.weekRepoProvider.getValue(),
                ServiceLocator.syncManagerProvider.getValue(),
                serviceLocator.getSecureStore(),
                ServiceLocator.syncConfigProvider.getValue(),
                serviceLocator.getPushClient(),
                serviceLocator.getSearchIndex()
        );
    }

    public SyncServiceProvider() {
        super(0);
    }

}
