/*
 * Handles a catalog product being picked: if the product already carries a shopping item, that
 * item's quantity is raised by one through the view model; otherwise the product is added as a new
 * entry through addProduct.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CatalogProductAddHandler2 extends Lambda<Unit> implements Function1<ShoppingCatalogProduct, Unit> {

    public final ShoppingListViewModel2 viewModel;

    public CatalogProductAddHandler2(ShoppingListViewModel2 viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(ShoppingCatalogProduct product) {
        if (product.getShoppingItem() != null) {
            // Example: an item whose quantity is 2 is updated to 3.
            viewModel.updateItemQuantity(product.getShoppingItem(),
                    product.getShoppingItem().getQuantity() + 1);
        }
        else {
            viewModel.addProduct(product, null, null, false);
        }
        return Unit.INSTANCE;
    }
}
