package app.di;

import app.shoppinglist.sync.ShoppingListApi;
import app.shoppinglist.sync.ShoppingListSync;
import app.sharing.ShareApi;

/**
 * Builds ShoppingListSync from the list API on pushProvider and ShareApi on syncProvider. Both are
 * resolved before construction.
 */
public final class CatalogProvider extends vk.i_2 implements uk.a_2 {
    public static final CatalogProvider INSTANCE = new CatalogProvider();

    public CatalogProvider() {
        super(0);
    }

    @Override
    public Object a() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        ShoppingListApi api = (ShoppingListApi) ((kk.h_2) ServiceLocator.pushProvider).getValue();
        ShareApi shareApi = (ShareApi) ((kk.h_2) ServiceLocator.syncProvider).getValue();
        return new ShoppingListSync(api, shareApi);
    }
}
