package app.di;

import app.company3.CompanyViewModel;
import app.shopping.comments.CommentRepository;
import app.shoppinglist.actions.ShoppingItemRepository;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist.db.CatalogRepository;
import app.shoppinglist3.ShoppingListBuilder;

/**
 * Builds a ShoppingListSyncManager from the ShoppingListBuilder holder, the CatalogRepository
 * returned by getFeatureFlags, the ShoppingItemRepository in jobProvider, the CompanyViewModel
 * returned by getSearchIndex and the CommentRepository returned by getCrashReporter.
 */
public final class SyncServiceProvider2 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SyncServiceProvider2 INSTANCE = new SyncServiceProvider2();

    public SyncServiceProvider2() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // The builder is handed over unresolved, so it is built only when the sync manager first
        // asks for it, not during this factory call.
        kotlin.Lazy<ShoppingListBuilder> shoppingListBuilderProvider = ServiceLocator.syncConfigProvider;
        CatalogRepository catalogRepository = instance.getFeatureFlags();
        // The item repository is resolved now, so DatabaseRepositoryProvider's construction runs
        // here if nothing has asked for it before.
        ShoppingItemRepository shoppingItemRepository = (ShoppingItemRepository) ServiceLocator.jobProvider.getValue();
        CompanyViewModel companyViewModel = instance.getSearchIndex();
        CommentRepository commentRepository = instance.getCrashReporter();
        return new ShoppingListSyncManager(shoppingListBuilderProvider, catalogRepository, shoppingItemRepository, companyViewModel, commentRepository);
    }
}
