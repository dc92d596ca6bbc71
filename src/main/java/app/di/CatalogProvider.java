/*
 * Builds a ShoppingListSync from two objects taken out of ServiceLocator's lazy holders: the
 * ShoppingListApi in pushProvider and the ShareApi in syncProvider.
 */
package app.di;

import app.shoppinglist.sync.ShoppingListApi;
import app.shoppinglist.sync.ShoppingListSync;
import app.sharing.ShareApi;

public final class CatalogProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final CatalogProvider INSTANCE = new CatalogProvider();

    public CatalogProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        ServiceLocator instance = ServiceLocator.INSTANCE;
        // Each getValue returns the holder's shared object, so the cast must match what that
        // holder yields or invoke fails with a ClassCastException.
        ShoppingListApi api = (ShoppingListApi) ServiceLocator.pushProvider.getValue();
        ShareApi shareApi = (ShareApi) ServiceLocator.syncProvider.getValue();
        return new ShoppingListSync(api, shareApi);
    }
}
