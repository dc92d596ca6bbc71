package app.di;

import app.company3.CompanyViewModel;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist.actions.ShoppingItemSyncManager;
import app.shoppinglist.db.CatalogRepository;
import app.shoppinglist3.ShoppingListBuilder;

/**
 * Builds ShoppingItemSyncManager on each call to a().
 */
public final class SyncServiceProvider2 extends vk.i_2 implements uk.a_2 {
    public static final SyncServiceProvider2 INSTANCE = new SyncServiceProvider2();

    public SyncServiceProvider2() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // Handed over without getValue(), unlike GatewayProvider, which resolves the same field.
        // This call does not build a ShoppingListBuilder; the receiver gets the provider itself.
        kk.c_2<ShoppingListBuilder> shoppingListBuilderProvider = ServiceLocator.syncConfigProvider;
        CatalogRepository catalogRepository = instance.getFeatureFlags();
        ShoppingItemRepository shoppingItemRepository = (ShoppingItemRepository) ((kk.h_2) ServiceLocator.jobProvider).getValue();
        CompanyViewModel companyViewModel = instance.getSearchIndex();
        CommentRepository commentRepository = instance.getCrashReporter();
        return new ShoppingItemSyncManager(shoppingListBuilderProvider, catalogRepository, shoppingItemRepository, companyViewModel, commentRepository);
    }
}
