package app.di;

import app.shoppinglist.users.ShoppingUserSyncer;
import app.sharing.ShareApiClient;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReceiptProvider extends Lambda<ShoppingUserSyncer> implements Function0<ShoppingUserSyncer> {
    public static final ReceiptProvider INSTANCE = new ReceiptProvider();

    public ReceiptProvider() {
        super(0);
    }

    @Override
    public ShoppingUserSyncer invoke() {
        // sharingProvider's value must be a ShareApiClient, the type ProductRepositoryProvider2
        // builds. The DAO is taken from the database first.
        return new ShoppingUserSyncer(
                ServiceLocator.INSTANCE.getDatabase().shoppingListDao(),
                (ShareApiClient)ServiceLocator.sharingProvider.getValue());
    }
}
