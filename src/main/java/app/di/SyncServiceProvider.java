package app.di;

import app.shoppinglist.ShoppingListOverviewInteractor;

import kk.h_2;

import app.shoppinglist3.ShoppingListBuilder;

import app.shoppinglist3.ShoppingListSyncManager;

import app.util.i_2;

public final class SyncServiceProvider extends i_2 implements uk.a_2 {

    public static final SyncServiceProvider INSTANCE = new SyncServiceProvider();

    @Override
    public Object a() {
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The arguments follow the constructor order. getPushClient builds
        // BrochureServiceProvider's CompanyFollowManager, and syncManagerProvider builds the whole
        // sync manager with its own executor.
        return new ShoppingListOverviewInteractor(
                serviceLocator.getAuthRepository(),
                (ShoppingListSyncManager) ((h_2) ServiceLocator.syncManagerProvider).getValue(),
                serviceLocator.getSecureStore(),
                (ShoppingListBuilder) ((h_2) ServiceLocator.syncConfigProvider).getValue(),
                serviceLocator.getPushClient(),
                serviceLocator.getSearchIndex()
        );
    }

    public SyncServiceProvider() {
        super(0);
    }

}
